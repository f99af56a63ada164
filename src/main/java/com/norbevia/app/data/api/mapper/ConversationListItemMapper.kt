/*
 * Converts a conversation DTO into a list item, or into null when it has no last message, copying
 * client details and the unread, follow-up and done status flags.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ConversationListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ConversationList

class ConversationListItemMapper : Mapper<ConversationListItemDTO, ConversationList.Item?> {
    /**
     * Both lastMessageText and lastMessageTimestamp must be non-null, and if either is missing the
     * result is null, so callers get nullable items.
     */
    override fun ConversationListItemDTO.map() =
        if (lastMessageText == null || lastMessageTimestamp == null) {
            null
        } else {
            // The numeric id is converted to a string, and the timestamp is parsed with
            // ApiDates.parseDate.
            ConversationList.Item(
                id.toString(),
                clientName,
                clientAvatarUrl,
                lastMessageText,
                ApiDates.parseDate(lastMessageTimestamp),
                status.unread,
                status.followUp,
                status.done,
            )
        }
}
