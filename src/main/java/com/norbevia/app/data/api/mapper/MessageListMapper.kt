/*
 * Maps one page of a conversation, converting the participants once and expanding every message
 * into content items with them.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.MessageListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.model.Page
import com.norbevia.app.domain.structure.request.GetPageRequest

class MessageListMapper(private val request: GetPageRequest<*>) : Mapper<MessageListDTO, Page<MessageList>> {

    override fun MessageListDTO.map(): Page<MessageList> {
        // isCurrent compares with currentUserId, which marks the current user's items as own;
        // names join first and last with a space.
        val mappedParticipants = participants.map {
            MessageList.Participant(
                id = it.id,
                name = "${it.firstName} ${it.lastName}",
                avatarUrl = it.avatarUrl,
                isCoach = it.participantType == "COACH",
                isCurrent = it.id == currentUserId,
            )
        }

        // Items are flattened and sorted by date ascending; page number and size come from the
        // request.
        return Page(
            content = MessageList(mappedParticipants, messages.content.map(MessageListItemMapper(mappedParticipants)).flatten().sortedBy { it.date }),
            pageNumber = request.pageNumber,
            pageSize = request.pageSize,
            isFirst = first,
            isLast = last,
        )
    }
}
