/*
 * Attachment entry in a list; url may be absent from the server.
 */
package com.norbevia.app.data.api.dto.model

data class AttachmentListItemDTO(
    val id: String,
    val filename: String,
    val createdAt: String,
    val url: String?
)
