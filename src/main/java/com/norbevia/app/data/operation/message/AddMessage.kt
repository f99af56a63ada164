/*
 * Posts a new chat message to either the client thread or a coach's conversation thread, and emits
 * the result as message-list items. The request picks both endpoint and body: createUrl builds the
 * path from the nested list request, and createRequest fills the DTO fields for the message kind.
 * The message the server returns is mapped using the participants of input.lastList.
 */
package com.norbevia.app.data.operation.message

import com.norbevia.app.data.api.dto.model.MessageListDTO
import com.norbevia.app.data.api.dto.request.AddMessageRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.asObject
import com.norbevia.app.data.api.mapper.MessageListItemMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.request.AddMessageRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest

class AddMessage(
    private val client: HttpClient
) : Operation<AddMessageRequest, List<MessageList.Item>> {

    /**
     * The server answers with the single created message. MessageListItemMapper, built with
     * input.lastList's participants, turns it into the item list that this operation emits.
     */
    override fun invoke(input: AddMessageRequest) =
        client
            .postObject(createUrl(input.request), createRequest(input))
            .asObject<MessageListDTO.MessageDTO>()
            .map(MessageListItemMapper(input.lastList.participants))

    /**
     * Client posts to the fixed client thread, and Coach posts to the thread of its conversation
     * id. For example, conversationId 42 gives /api/chat-message-threads/42/messages.
     */
    private fun createUrl(input: GetMessageListRequest) =
        "/api/chat-message-threads/${
            when (input) {
                is GetMessageListRequest.Client -> "client"
                is GetMessageListRequest.Coach -> input.conversationId
            }
        }/messages"

    /**
     * Each kind fills only its own fields. Text and GIF send no contentType, Image and Video send
     * a path tagged IMAGE or VIDEO, and Audio sends base64 data plus a duration. This when is an
     * expression with no else, so it must cover every AddMessageRequest subtype, and a new kind
     * won't compile until it gets a branch here.
     */
    private fun createRequest(input: AddMessageRequest) =
        when (input) {
            is AddMessageRequest.Text -> AddMessageRequestDTO(content = input.content)
            is AddMessageRequest.Image -> AddMessageRequestDTO(
                contentPath = input.path,
                contentType = "IMAGE"
            )
            is AddMessageRequest.Video -> AddMessageRequestDTO(
                contentPath = input.path,
                contentType = "VIDEO"
            )
            is AddMessageRequest.Audio -> AddMessageRequestDTO(
                audio = input.base64,
                durationInSeconds = input.duration,
                contentType = "AUDIO"
            )
            is AddMessageRequest.GIF -> AddMessageRequestDTO(gif = input.content)
        }
}
