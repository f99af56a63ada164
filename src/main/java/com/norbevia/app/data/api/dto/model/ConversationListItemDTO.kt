/*
 * Holds one conversation summary: client name and avatar, a nullable latest message text and
 * timestamp, and status flags.
 */
package com.norbevia.app.data.api.dto.model

data class ConversationListItemDTO(
    val id: Int,
    val clientName: String,
    val clientAvatarUrl: String,
    val lastMessageText: String?,
    val lastMessageTimestamp: String?,
    val status: StatusDTO,
) {
    /**
     * Three separate booleans; nothing here makes them mutually exclusive.
     */
    data class StatusDTO(
        val unread: Boolean,
        val followUp: Boolean,
        val done: Boolean,
    )
}
