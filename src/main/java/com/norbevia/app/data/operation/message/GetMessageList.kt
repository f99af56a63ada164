/*
 * Builds the paged messages URL for a chat thread, parses the reply as MessageListDTO and maps it,
 * together with the original request, into a page of messages.
 */
package com.norbevia.app.data.operation.message

import com.norbevia.app.data.api.dto.model.MessageListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.MessageListMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetPageRequest
import io.reactivex.Observable

/**
 * Loads one page of a chat thread; page 0 holds the newest messages.
 */
class GetMessageList(
    private val client: HttpClient
) : Operation<GetPageRequest<GetMessageListRequest>, Page<MessageList>> {

    /**
     * A Client origin uses the literal segment "client", a Coach origin its conversationId; e.g.
     * Coach with id abc, page 2, size 20 gives
     * /api/chat-message-threads/abc/messages?page=2&size=20. The when has no else, so every
     * request subtype needs its own branch. MessageListMapper is given the whole request.
     */
    override fun invoke(input: GetPageRequest<GetMessageListRequest>): Observable<Page<MessageList>> =
        client.get("/api/chat-message-threads/${
            when (val origin = input.origin) {
                is GetMessageListRequest.Client -> "client"
                is GetMessageListRequest.Coach -> origin.conversationId
            }
        }/messages?page=${input.pageNumber}&size=${input.pageSize}")
            .asObject(MessageListDTO::class)
            .map(MessageListMapper(input))
}
