/*
 * Posts a text message sent from a workout to the client's chat thread. It emits Unit once the
 * server's reply has been parsed.
 */
package com.norbevia.app.data.operation.message

import com.norbevia.app.data.api.dto.model.MessageListDTO
import com.norbevia.app.data.api.dto.request.AddMessageRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.asObject
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.AddMessageRequestFromWorkout
import io.reactivex.Observable

class AddMessageFromWorkout(private val client: HttpClient) :
    Operation<AddMessageRequestFromWorkout, Unit> {

    override fun invoke(input: AddMessageRequestFromWorkout): Observable<Unit> {
        // The endpoint is always the client thread. The reply is parsed as a MessageDTO and then
        // discarded by map { }, so callers learn only success or failure.
        return client
            .postObject("/api/chat-message-threads/client/messages", createRequest(input))
            .asObject<MessageListDTO.MessageDTO>()
            .map { }
    }

    /**
     * Text is the only variant. Because this when is an expression, any new variant needs a branch
     * here before it compiles.
     */
    private fun createRequest(input: AddMessageRequestFromWorkout) =
        when (input) {
            is AddMessageRequestFromWorkout.Text -> AddMessageRequestDTO(content = input.content)
        }
}
