/*
 * Describes one message to add to a conversation, using one subtype per kind of content, so a
 * `when` over this sealed class must handle all five cases.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.MessageList

sealed class AddMessageRequest {
    /**
     * Every subtype must supply the message list request and the last message list alongside its
     * own payload.
     */
    abstract val request: GetMessageListRequest
    abstract val lastList: MessageList
    data class Text(
        override val request: GetMessageListRequest,
        override val lastList: MessageList,
        val content: String
    ): AddMessageRequest()
    data class Image(
        override val request: GetMessageListRequest,
        override val lastList: MessageList,
        val path: String
    ): AddMessageRequest()
    data class Video(
        override val request: GetMessageListRequest,
        override val lastList: MessageList,
        val path: String
    ): AddMessageRequest()
    /**
     * Unlike Image and Video, which give a path, Audio carries its data inline as base64 text,
     * with a duration.
     */
    data class Audio(
        override val request: GetMessageListRequest,
        override val lastList: MessageList,
        val base64: String,
        val duration: Int
    ): AddMessageRequest()
    data class GIF(
        override val request: GetMessageListRequest,
        override val lastList: MessageList,
        val content: String
    ): AddMessageRequest()
}
