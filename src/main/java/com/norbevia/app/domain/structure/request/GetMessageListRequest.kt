/*
 * Selects a message list: the single Client case, or a Coach conversation by ID.
 */
package com.norbevia.app.domain.structure.request

sealed class GetMessageListRequest {

  object Client: GetMessageListRequest()
  data class Coach(val conversationId: String, val name: String? = null): GetMessageListRequest()

}
