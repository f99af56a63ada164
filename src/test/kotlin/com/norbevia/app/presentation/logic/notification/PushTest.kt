package com.norbevia.app.presentation.logic.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.cloudfiveapp.push.CloudFivePush
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.presentation.front.activity.CommunityCommentsActivity
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.front.activity.PostDetailsActivity
import com.norbevia.app.presentation.front.activity.SplashScreenActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.notification.handler.NewMessageNotificationHandler
import com.norbevia.app.presentation.logic.operation.GetNotificationsTopic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Push topic (un)subscription and pushes delivered through the push stand-in's receiver, as the service would. */
class PushTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()

    /** A chat screen left open by an earlier test would take message pushes itself. */
    @Before fun noChatOpen() = NewMessageNotificationHandler.unregisterListener()

    /** A push service hands every value as a string. */
    private fun push(vararg data: Pair<String, String>) = CloudFivePush.receiver!!.onPushMessageReceived(Intent().apply {
        data.forEach { (key, value) -> putExtra(key, value) }
    })

    /** Taps the newest notification: the intent it opens. */
    private fun tapNotification(): Intent {
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.last()
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun signInSubscribesTheUsersTopicAndSignOutDropsIt() {
        signIn()
        val configuration = koin.get<LocalGetObject<Configuration>>()(GetObjectRequest(Configuration::class)).blockingFirst().value!!
        val topic = koin.get<GetNotificationsTopic>()(configuration).blockingFirst()
        assertTrue(topic.startsWith("PRODUCTION/client-"))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { topic.takeIf { it in CloudFivePush.topics } }
        main.findViewById<View>(R.id.logout).performClick()
        waitFor { topic.takeUnless { it in CloudFivePush.topics } }
    }

    @Test
    fun messagePushIsShownAndItsTapOpensTheChat() {
        signIn()
        push("chatThreadId" to "1", "alert" to "Anna, how was the run?")

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, tapNotification()).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(splash)).setup().get()
        val navbar = main.findViewById<BottomNavigationView>(R.id.navbar)
        val messages = waitFor { (0 until navbar.menu.size()).map { navbar.menu.getItem(it) }.firstOrNull { it.isChecked } }
        assertEquals(main.getString(R.string.navbar_messages), messages.title)
    }

    @Test
    fun messagePushWithUnreadableBadgeIsStillShown() {
        val before = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size
        push("chatThreadId" to "1", "badge" to "many")

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(before + 1, notifications.size)
        assertFalse(tapNotification().getStringExtra("chatThreadId").isNullOrEmpty())
    }

    @Test
    fun communityPushTapOpensThePost() {
        signIn()
        push("push_type" to "post", "post_id" to "1", "community_id" to "1", "receiver_profile_id" to "1")

        val details = Robolectric.buildActivity(PostDetailsActivity::class.java, tapNotification()).setup().get()
        val intent = nextStarted(details)
        assertEquals(CommunityCommentsActivity::class.java.name, intent.component!!.className)
        assertEquals(1, koin.get<ParametersSerializer>().read(intent, Post::class)!!.id)
    }

    @Test
    fun commentPushTapOpensItsPost() {
        signIn()
        push("push_type" to "comment", "post_id" to "1", "community_id" to "1", "receiver_profile_id" to "1", "comment_id" to "3")

        val details = Robolectric.buildActivity(PostDetailsActivity::class.java, tapNotification()).setup().get()
        assertEquals(1, koin.get<ParametersSerializer>().read(nextStarted(details), Post::class)!!.id)
    }
}
