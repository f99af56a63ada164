package com.norbevia.app.presentation.logic.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cloudfiveapp.push.PushMessageReceiver
import com.norbevia.app.R
import com.norbevia.app.presentation.front.activity.SplashScreenActivity
import com.norbevia.app.presentation.logic.notification.handler.NewMessageNotificationHandler
import com.norbevia.app.presentation.logic.notification.handler.NotificationHandler
import com.norbevia.app.presentation.logic.notification.resolver.CommunityNotificationResolver

/**
 * Takes a push, whose payload comes as the intent's extras: a community push (a post or comment)
 * is shown as a notification whose tap opens that post; any other push goes to the handlers in
 * turn, and one that none acts on is shown as a notification whose tap opens the app on it.
 */
class NotificationReceiver(
    private val context: Context,
    private val handlers: List<NotificationHandler> = listOf(NewMessageNotificationHandler())
) : PushMessageReceiver {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onPushMessageReceived(intent: Intent) {
        // A push service hands every value as a string, the form the handlers read; the resolver
        // reads its ids as numbers, the form Gson gives a JSON number.
        val payload = intent.extras?.let { extras -> extras.keySet().associateWith { extras.get(it) } } as Map<String, String>? ?: return
        val resolver = CommunityNotificationResolver(context)
        // Community pushes are checked first, so the handlers never see a post or comment push.
        if (resolver.isCommunityNotification(payload)) {
            // Numeric strings become Doubles for the resolver, e.g. "42" → 42.0; all other values
            // stay strings.
            notify(R.string.notifications_community, payload, resolver.resolve(payload.mapValues { it.value.toDoubleOrNull() ?: it.value } as Map<String, String>))
        } else if (!handlers.any { it.handle(payload) }) {
            // The push's extras are copied onto the splash intent, so the launch route can pick
            // the tab from them.
            notify(R.string.notifications_messages, payload, Intent(context, SplashScreenActivity::class.java).putExtras(intent))
        }
    }

    /** The launcher route maps the payload to the tab it is about (MainActivityRequestMapper). */
    private fun notify(@StringRes title: Int, payload: Map<String, Any?>, open: Intent) {
        val manager = NotificationManagerCompat.from(context)
        // Channels exist only from Android O; the channel is created again before every
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        // Current millis cut to Int serve as both the notification id and the request code, so
        // each push gets its own notification and its own tap intent instead of replacing the
        // last.
        val id = System.currentTimeMillis().toInt()
        // Android 12 and later require a PendingIntent to state its mutability.
        val tap = PendingIntent.getActivity(context, id, open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        manager.notify(id, NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_menu_notifications)
            .setContentTitle(context.getString(title))
            .setContentText(payload["alert"]?.toString())
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build())
    }

    private companion object {
        /**
         * A new id would make a new channel, and the user's settings for the old one would not
         * carry over.
         */
        const val CHANNEL = "norbevia"
    }
}
