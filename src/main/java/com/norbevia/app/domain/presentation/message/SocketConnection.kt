package com.norbevia.app.domain.presentation.message

/**
 * The access token and the url of the chat socket.
 */
data class SocketConnection(val tokenInfo: String, val socketUrl: String)
