// Stand-in for the ActionCable client library (com.vinted:actioncable-client-kotlin), which is not
// served: one channel subscription, whose received callback gets each message of its stream.
package com.vinted.actioncable.client.kotlin

import java.net.HttpURLConnection

class Subscription internal constructor(val channel: Channel) {
    @Volatile
    private var onReceived: ((Any?) -> Unit)? = null

    @Volatile
    internal var connection: HttpURLConnection? = null

    @Volatile
    internal var closed = false
        private set

    fun setOnReceived(callback: (Any?) -> Unit) {
        onReceived = callback
    }

    internal fun receive(data: Any?) {
        onReceived?.invoke(data)
    }

    internal fun close() {
        closed = true
        // The reader thread holds the stream while it blocks on a read; disconnecting from the
        // caller's thread would wait for it, so the disconnect runs on its own thread.
        connection?.let { Thread { it.disconnect() }.apply { isDaemon = true }.start() }
    }
}
