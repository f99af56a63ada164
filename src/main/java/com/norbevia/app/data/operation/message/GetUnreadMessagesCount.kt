/*
 * Asks the server how many chat messages are unread, for either the member or the coach side, and
 * emits that number.
 */
package com.norbevia.app.data.operation.message

import com.norbevia.app.data.api.dto.response.UnreadMessagesCountDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.asObject
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.GetMessageListRequest

class GetUnreadMessagesCount(
    private val client: HttpClient
) : Operation<GetMessageListRequest, Int> {

    override fun invoke(input: GetMessageListRequest) =
        client
            .get(createUrl(input))
            .asObject<UnreadMessagesCountDTO>()
            .map { it.numberOfUnreadMessages }

    /**
     * Client maps to the member path and Coach to the coach path. The Coach variant's
     * conversationId is not sent in this URL.
     */
    private fun createUrl(input: GetMessageListRequest) =
        "/api/chat-message/unread/${
            when (input) {
                is GetMessageListRequest.Client -> "member"
                is GetMessageListRequest.Coach -> "coach"
            }
        }"
}
