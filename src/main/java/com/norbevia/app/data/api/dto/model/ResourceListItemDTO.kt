/*
 * Resource list entry with a creation string and attachment and unread flags.
 */
package com.norbevia.app.data.api.dto.model

data class ResourceListItemDTO(
    val id: String,
    val title: String,
    val created: String,
    val attachments: Boolean,
    val unread: Boolean
)
