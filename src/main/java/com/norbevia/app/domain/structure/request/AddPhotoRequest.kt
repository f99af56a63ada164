/*
 * Holds base64 photo data for an album, plus the originating album list request.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.Album

data class AddPhotoRequest(
    val album: Album,
    val base64: String,
    val origin: GetAlbumListRequest
)
