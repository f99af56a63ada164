/*
 * Downloads all chat threads, converts each with ConversationListItemMapper and builds a
 * ConversationList from the usable ones.
 */
package com.norbevia.app.data.operation.message

import com.norbevia.app.data.api.dto.model.ConversationListItemDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.http.asObject
import com.norbevia.app.data.api.mapper.ConversationListItemMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ConversationList

class GetConversationList(
    private val client: HttpClient
) : Operation<Unit, ConversationList> {

    // Most recently active conversations first
    override fun invoke(input: Unit) =
        client
            .get("/api/chat-message-threads")
            .asObject<Array<ConversationListItemDTO>>()
            .map {
                // Entries the mapper turns into null are dropped by filterNotNull.
                // sortedByDescending is stable, so threads sharing a lastDate keep the server's
                // order.
                ConversationList(
                    map(it.toList(), ConversationListItemMapper())
                        .filterNotNull()
                        .sortedByDescending { it.lastDate }
                )
            }
}
