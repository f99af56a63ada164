package com.norbevia.app.presentation.logic.notification

import android.content.Context
import android.content.Intent
import com.cloudfiveapp.push.PushMessageReceiver
import com.norbevia.app.presentation.logic.notification.handler.NewMessageNotificationHandler
import com.norbevia.app.presentation.logic.notification.handler.NotificationHandler
import com.norbevia.app.presentation.logic.notification.resolver.CommunityNotificationResolver

/**
 * Takes a push, whose payload comes as the intent's extras: a community push (a post or comment)
 * opens that post; any other push goes to the handlers in turn until one acts on it.
 */
class NotificationReceiver(
    private val context: Context,
    private val handlers: List<NotificationHandler> = listOf(NewMessageNotificationHandler())
) : PushMessageReceiver {

    override fun onPushMessageReceived(intent: Intent) {
        // The values are passed on as the extras hold them; the resolver reads its ids as numbers.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val payload = intent.extras?.let { extras -> extras.keySet().associateWith { extras.get(it) } } as Map<String, String>? ?: return
        val resolver = CommunityNotificationResolver(context)
        if (resolver.isCommunityNotification(payload)) {
            context.startActivity(resolver.resolve(payload).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            handlers.any { it.handle(payload) }
        }
    }
}
