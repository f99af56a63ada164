/*
 * Models a conversation as immutable data: the participants and the message items, with each item
 * holding exactly one content variant from a closed set.
 */
package com.norbevia.app.domain.structure.model

import java.util.Date

data class MessageList(
    val participants: List<Participant>,
    val items: List<Item>
) {
    data class Participant(
        val id: String,
        val name: String,
        val avatarUrl: String,
        val isCoach: Boolean,
        val isCurrent: Boolean
    )

    /**
     * Being sealed, a when expression over it can cover all six variants without an else branch.
     */
    sealed class Content {
        data class Text(val content: String): Content()
        data class Image(val url: String, val thumbnailUrl: String): Content()
        data class Video(val url: String): Content()
        data class Audio(val url: String, val duration: Int): Content()
        data class Attachment(val url: String, val name: String): Content()
        data class GIF(val url: String): Content()
    }

    /**
     * Copies the sender's details rather than referencing a Participant.
     */
    data class Item(
        val id: String,
        val name: String,
        val date: Date,
        val avatarUrl: String,
        val content: Content,
        val isCoach: Boolean,
        val isOwn: Boolean
    )
}
