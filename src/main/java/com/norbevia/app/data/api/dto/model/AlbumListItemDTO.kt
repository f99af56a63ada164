/*
 * Album entry in a list: id, title, optional thumbnail, item count.
 */
package com.norbevia.app.data.api.dto.model

data class AlbumListItemDTO(
    val id: String,
    val title: String,
    val thumbnailUrl: String?,
    val count: Int
)
