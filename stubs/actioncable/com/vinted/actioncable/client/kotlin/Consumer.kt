// Stand-in for the ActionCable client library (com.vinted:actioncable-client-kotlin), which is not
// served. Instead of a WebSocket it carries messages over plain HTTP: each subscription opens
// GET <uri>?channel=<channel name>&<param>=<value>... with the given headers, and reads one JSON
// object per line from the kept-open response. Each line is parsed (numbers as Double, objects as
// maps) and handed to the subscription's received callback on the stream's background thread;
// blank lines are skipped. disconnect closes every stream; a stream that fails or ends while
// connected is reported to onFailure.
package com.vinted.actioncable.client.kotlin

import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder

class Consumer(
        private val uri: URI,
        private val headers: Map<String, String> = emptyMap(),
        private val onFailure: (Throwable) -> Unit = {}
) {
    val subscriptions = Subscriptions(this)

    @Volatile
    private var connected = false

    fun connect() {
        connected = true
        subscriptions.all().forEach(::open)
    }

    fun disconnect() {
        connected = false
        subscriptions.all().forEach(Subscription::close)
    }

    internal fun open(subscription: Subscription) {
        if (!connected) return

        val query = (listOf("channel" to subscription.channel.name) + subscription.channel.params.map { it.key to it.value.toString() })
                .joinToString("&") { "${encode(it.first)}=${encode(it.second)}" }
        val url = uri.toString().let { if (it.contains('?')) "$it&$query" else "$it?$query" }

        Thread {
            try {
                val connection = (java.net.URL(url).openConnection() as HttpURLConnection).apply {
                    connectTimeout = 10_000
                    readTimeout = 0
                    headers.forEach { (key, value) -> setRequestProperty(key, value) }
                }
                subscription.connection = connection
                if (subscription.closed) connection.disconnect()
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IOException("HTTP ${connection.responseCode} from $url")
                }
                connection.inputStream.bufferedReader().useLines { lines ->
                    lines.filter { it.isNotBlank() }.forEach { line ->
                        subscription.receive(gson.fromJson(line, Map::class.java))
                    }
                }
                if (!subscription.closed) throw IOException("Stream ended: $url")
            } catch (error: Exception) {
                if (connected && !subscription.closed) onFailure(error)
            }
        }.apply { isDaemon = true }.start()
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    private companion object {
        val gson = Gson()
    }
}
