/*
 * Routes new-message push data to at most one message-list listener and one unread-count listener.
 * Both live in companion slots shared by all handler instances, and registering a listener
 * replaces the previous one. handle passes on the badge count, then uses the listener's request to
 * decide whether the open list should refresh.
 */
package com.norbevia.app.presentation.logic.notification.handler

import com.norbevia.app.domain.structure.request.GetMessageListRequest

class NewMessageNotificationHandler: NotificationHandler {

    companion object {

        private var listener: Listener? = null
        private var countListener: CountListener? = null

        fun registerListener(listener: Listener) {
            this.listener = listener
            // Registering a client list resets the count listener to zero, if one is set.
            if (listener.request is GetMessageListRequest.Client) countListener?.onNewCount(0)
        }

        fun unregisterListener() { listener = null }

        fun registerCountListener(countListener: CountListener) {
            this.countListener = countListener
        }

        fun unregisterCountListener() {
            countListener = null
        }

    }

    interface CountListener {
        fun onNewCount(count: Int)
    }

    interface Listener {
        val request: GetMessageListRequest?
        fun onNewMessage()
    }

    override fun handle(data: Map<String, String>): Boolean {
        data["badge"]?.toIntOrNull()?.let {
            countListener?.onNewCount(it)
        }
        // A coach request matches when conversationId is empty or equals chatThreadId: with "42",
        // a payload thread "42" notifies and "7" does not. A missing listener or request gives
        // false, so true always means a listener was called.
        val shouldNotify = when (val it = listener?.request) {
            is GetMessageListRequest.Client -> true
            is GetMessageListRequest.Coach -> it.conversationId.isEmpty() || it.conversationId == data["chatThreadId"]
            else -> false
        }
        if (shouldNotify) listener?.onNewMessage()
        return shouldNotify
    }

}
