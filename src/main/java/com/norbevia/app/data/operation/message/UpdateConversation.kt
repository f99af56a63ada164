/*
 * Sends a conversation's unread, follow-up and done flags to the server with a PUT, placing the
 * same three values both in the query string and in the JSON body, and ignores the text the server
 * sends back.
 */
package com.norbevia.app.data.operation.message

import com.norbevia.app.data.api.dto.request.UpdateConversationRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.UpdateConversationRequest
import io.reactivex.Observable

internal class UpdateConversation(
    private val client: HttpClient
) : Operation<UpdateConversationRequest, Unit> {

    /**
     * Each response string is mapped to Unit by the empty map, so callers only learn that the call
     * completed or failed, since errors pass straight through map.
     */
    override operator fun invoke(input: UpdateConversationRequest): Observable<Unit> {
        return client
            .putObject(
                url = "/api/chat-message-threads/${input.conversation.id}/" +
                        "status?unread=${input.conversation.isUnread}&followUp=${input.conversation.isFollowUp}&done=${input.conversation.isDone}",
                body = UpdateConversationRequestDTO(
                    unread = input.conversation.isUnread,
                    followUp = input.conversation.isFollowUp,
                    done = input.conversation.isDone
                )
            )
            .asString()
            .map { }
    }
}
