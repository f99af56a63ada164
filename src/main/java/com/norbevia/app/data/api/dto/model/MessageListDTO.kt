package com.norbevia.app.data.api.dto.model

/**
 * One page of a chat thread; createdAt is a yyyy-MM-dd'T'HH:mm:ss.SSS'Z' timestamp.
 */
data class MessageListDTO(
    val participants: List<ParticipantDTO>,
    val currentUserId: String,
    val messages: MessagesDTO,
    val first: Boolean,
    val last: Boolean
) {
    /**
     * One member of the thread; every field is required, avatarUrl included.
     */
    data class ParticipantDTO(
        val id: String,
        val firstName: String,
        val lastName: String,
        val avatarUrl: String,
        val participantType: String
    )

    /**
     * Messages sit under content, as in a paged body; first and last on the outer class mark the
     * ends of the page.
     */
    data class MessagesDTO(val content: List<MessageDTO>)

    /**
     * type is FILE, VIDEO, AUDIO or IMAGE for a message with an attachment; duration is in seconds.
     */
    data class MessageDTO(
        val id: String,
        val senderId: String,
        val type: String?,
        val body: String?,
        val attachmentUrl: String?,
        val duration: Int,
        val gif_url: String?,
        val createdAt: String
    )
}
