/*
 * Splits one chat message from the API into one list item per content piece, in the order media,
 * text, GIF. Media depends on the type string and a non-null attachmentUrl, while text and GIF
 * need a non-blank value. Each item takes the sender's details from the participants list given by
 * the caller.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.MessageListDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.MessageList

class MessageListItemMapper(private val participants: List<MessageList.Participant>) :
    Mapper<MessageListDTO.MessageDTO, List<MessageList.Item>> {

    override fun MessageListDTO.MessageDTO.map(): List<MessageList.Item> {
        val contents = mutableListOf<MessageList.Content>()

        if (type == "FILE" && attachmentUrl != null) {
            // The file name is the part after the last slash, so "files/42/report.pdf" gives
            // "report.pdf"; a URL without a slash is used whole.
            val fileName = attachmentUrl.split('/').last()
            contents.add(MessageList.Content.Attachment(attachmentUrl, fileName))
        }

        if (type == "VIDEO" && attachmentUrl != null) {
            contents.add(MessageList.Content.Video(attachmentUrl))
        }

        if (type == "AUDIO" && attachmentUrl != null) {
            contents.add(MessageList.Content.Audio(attachmentUrl, duration))
        }

        if (type == "IMAGE" && attachmentUrl != null) {
            contents.add(MessageList.Content.Image(attachmentUrl, attachmentUrl))
        }

        if (body.isNullOrBlank() == false) {
            contents.add(MessageList.Content.Text(body))
        }

        if (gif_url.isNullOrBlank() == false) {
            contents.add(MessageList.Content.GIF(gif_url))
        }

        // When senderId matches no participant, every item is dropped by mapNotNull. Text ids end
        // in "-" and all other ids in "-content", so the text and media of one message get
        // distinct ids.
        return contents.mapNotNull { content ->
            participants.find { it.id == senderId }?.let { participant ->
                MessageList.Item(
                    id = "${id}-${when(content) {
                        is MessageList.Content.Text -> ""
                        is MessageList.Content.Image,
                        is MessageList.Content.Video,
                        is MessageList.Content.Audio,
                        is MessageList.Content.Attachment,
                        is MessageList.Content.GIF -> "content"
                    }}",
                    name = participant.name,
                    date = ApiDates.parseDate(createdAt),
                    avatarUrl = participant.avatarUrl,
                    content = content,
                    isCoach = participant.isCoach,
                    isOwn = participant.isCurrent,
                )
            }
        }
    }
}
