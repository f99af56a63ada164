// Stands in for Cloud Five push (com.cloudfiveapp.push.CloudFivePush): no push service is reachable, so it
// keeps the receiver and the registered topics; a push is delivered by calling receiver (as tests do).
package com.cloudfiveapp.push

import android.content.Context

object CloudFivePush {

    var receiver: PushMessageReceiver? = null
        private set
    private val registered = mutableSetOf<String>()
    val topics: Set<String> get() = registered.toSet()

    @JvmStatic @Synchronized
    fun configure(context: Context, receiver: PushMessageReceiver) {
        this.receiver = receiver
    }

    @JvmStatic @Synchronized
    fun register(topic: String) {
        registered += topic
    }

    @JvmStatic @Synchronized
    fun unregister(topic: String) {
        registered -= topic
    }
}
