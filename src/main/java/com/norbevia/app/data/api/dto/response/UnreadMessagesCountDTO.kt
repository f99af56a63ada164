/*
 * Response body holding a single count of unread messages.
 */
package com.norbevia.app.data.api.dto.response

data class UnreadMessagesCountDTO(
    val numberOfUnreadMessages: Int
)
