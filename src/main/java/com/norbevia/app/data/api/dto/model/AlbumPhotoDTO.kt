package com.norbevia.app.data.api.dto.model

/**
 * A progress photo; photos are measurements on the server, createdAt is a yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
 * timestamp or a bare day.
 */
data class AlbumPhotoDTO(
    val measurementId: Int,
    val imageUrl: String,
    val thumbnailUrl: String?,
    val createdAt: String
)
