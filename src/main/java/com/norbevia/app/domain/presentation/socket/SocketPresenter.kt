package com.norbevia.app.domain.presentation.socket

import com.vinted.actioncable.client.kotlin.Consumer
import java.net.URI

/**
 * Holds the chat socket shared by every screen; a failed stream marks it disconnected, so the
 * next screen connects it again.
 */
object SocketPresenter {
    lateinit var consumer: Consumer
        private set

    /**
     * Volatile because the failure closure may set the flag from the socket's own thread.
     */
    @Volatile
    var isConnected = false
        private set

    private var token: String? = null

    /** Connected with this token: a socket opened for another signed-in user is not reused. */
    fun isConnectedAs(tokenInfo: String) = isConnected && tokenInfo == token

    fun connect(tokenInfo: String, socketUrl: String) {
        // The previous socket is closed first, so two sockets are never left open under different
        // tokens.
        if (::consumer.isInitialized) consumer.disconnect()
        token = tokenInfo

        consumer = Consumer(URI(socketUrl), mapOf("Authorization" to "Bearer $tokenInfo")) { isConnected = false }
        consumer.connect()
        isConnected = true
    }
}
