package com.norbevia.app.data.api.dto.request

/**
 * Only the fields of the message's kind are set: content (text), contentPath + contentType
 * (uploaded image or video), audio (base64) + durationInSeconds + contentType, or gif (URL).
 */
data class AddMessageRequestDTO(
    val content: String? = null,
    val contentPath: String? = null,
    val contentType: String? = null,
    val audio: String? = null,
    val durationInSeconds: Int? = null,
    val gif: String? = null
)
