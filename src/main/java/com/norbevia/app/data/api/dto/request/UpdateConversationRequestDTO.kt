/*
 * New unread, follow-up and done flags of a conversation.
 */
package com.norbevia.app.data.api.dto.request

data class UpdateConversationRequestDTO(val unread: Boolean, val followUp: Boolean, val done: Boolean)
