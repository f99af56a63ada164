/*
 * Album list rows, each with an id, a title, a nullable thumbnail URL and a count.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable

data class AlbumList(val items: List<Item>) {
    data class Item(
        val id: String,
        val title: String,
        val thumbnailUrl: String?,
        val count: Int
    ) : Serializable
}
