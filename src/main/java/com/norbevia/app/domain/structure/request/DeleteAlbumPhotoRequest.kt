/*
 * Identifies an album photo to delete by its measurement id alone.
 */
package com.norbevia.app.domain.structure.request

data class DeleteAlbumPhotoRequest(
    val measurementId: Int
)
