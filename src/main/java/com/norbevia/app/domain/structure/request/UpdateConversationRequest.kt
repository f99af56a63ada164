/*
 * Wraps the conversation row to update.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.ConversationList

data class UpdateConversationRequest(val conversation: ConversationList.Item)
