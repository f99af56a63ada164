/*
 * Exercises the messages screens under Robolectric, for clients and for the coach. Covered are the
 * client's chat with its live MessageThreadChannel subscription, sending, failures and day
 * headers, the unread badge, and the notifications warning. For the coach, the inbox tabs and
 * search, follow-up status, the conversation screen, receiver cleanup and push handling are
 * covered. Tests sign in first, then start MainActivity through screen or main with a UserType
 * written by ParametersSerializer, and open the messages bar item found by its title. Reading
 * texts measures a RecyclerView before walking it, so its rows are bound. Where a result must be
 * stored, the test reads it back through the injected data operations.
 */
package com.norbevia.app.presentation.front.fragment

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.presentation.socket.SocketPresenter
import com.norbevia.app.data.operation.message.GetConversationList
import com.norbevia.app.data.operation.message.GetUnreadMessagesCount
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.presentation.front.activity.CoachMessageListActivity
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.cloudfiveapp.push.CloudFivePush
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The chat, its badge, the coach inbox and the notifications prompt against the backend stand-in. */
class MessagesFlowTest : AppTest() {

    // The badge test starts from the seed, where Anna's message is unread; the other tests chat as Ben.
    private val BEN = "ben@example.com"
    private val BEN_PASS = "ben-pass1"

    /**
     * Collects the text of every TextView beneath the view, depth-first, including EditTexts,
     * because they are TextViews too. RecyclerView is matched before ViewGroup, so a list is
     * always measured before its children are read.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RecyclerView -> {
            // A list that has not been laid out has no child rows. The exact 1080 by 4000 size
            // lets it bind enough rows for a whole chat.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 4000)
            (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        }
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the controller rather than the activity, so tests can drive pause, stop, destroy and
     * recreate themselves.
     */
    private fun screen(type: UserType = UserType.CLIENT) =
        Robolectric.buildActivity(MainActivity::class.java, koin.get<ParametersSerializer>().write(Intent(koin.get<Context>(), MainActivity::class.java), listOf(type))).setup()

    private fun main(type: UserType = UserType.CLIENT): MainActivity = screen(type).get()

    /**
     * The menu is filled in after setup, so this waits until it has at least one item.
     */
    private fun navbar(main: MainActivity) =
        waitFor { main.findViewById<BottomNavigationView>(R.id.navbar).takeIf { it.menu.size() > 0 } }

    /**
     * Finds the messages item by its title, so the lookup works in both the client and the coach
     * menu, whatever its position.
     */
    private fun messagesTab(main: MainActivity) = navbar(main).menu.let { menu ->
        (0 until menu.size()).map { menu.getItem(it) }.first { it.title == main.getString(R.string.navbar_messages) }
    }

    /**
     * Returns the chat's list only once it shows some text, meaning the history has loaded.
     */
    private fun openMessages(main: MainActivity): RecyclerView {
        navbar(main).selectedItemId = messagesTab(main).itemId
        return waitFor { main.supportFragmentManager.findFragmentByTag("MESSAGES")?.view?.findViewById<RecyclerView>(R.id.recycler)?.takeIf { texts(it).isNotEmpty() } }
    }

    @Test
    fun chatShowsHistoryAndSendsText() {
        signIn(BEN, BEN_PASS)
        val main = main()
        val chat = openMessages(main)
        // The seed's history includes this coach message.
        assertTrue(texts(chat).contains("Ready for intervals today?"))
        // A sent message shows when the chat's stream hands it back: wait until the server holds the stream open.
        assertEquals(200, waitFor { SocketPresenter.consumer.subscriptions.all().lastOrNull { it.channel.name == "MessageThreadChannel" }?.connection }.responseCode)

        send(chat, "Walked 30 minutes today")
        // The sent text appears in the same list without reopening it.
        waitFor { texts(chat).contains("Walked 30 minutes today").takeIf { it } }

        // A new MainActivity loads the history again, so the message must have been stored.
        assertTrue(texts(openMessages(main())).contains("Walked 30 minutes today"))
    }

    private fun send(chat: RecyclerView, text: String) {
        // The input and send button are found from the root view, because they sit outside the
        // list.
        chat.rootView.findViewById<EditText>(R.id.inputMessage).setText(text)
        chat.rootView.findViewById<View>(R.id.buttonSend).performClick()
    }

    @Test
    fun sentTextShowsWithoutTheLiveStreamAndASendThatFailsSaysSo() {
        signIn(BEN, BEN_PASS)
        val chat = openMessages(main())
        // The chat's live stream ends, as when the connection drops; the server is back at once.
        freshServer()
        signIn(BEN, BEN_PASS)

        send(chat, "Stretched after the run")
        // The text must appear even though the stream that would return it has ended.
        waitFor { texts(chat).contains("Stretched after the run").takeIf { it } }
        serverDown {
            send(chat, "Rest day tomorrow")
            // A failed send shows the network error as a toast.
            assertEquals(chat.context.getString(R.string.error_network), waitFor { ShadowToast.getTextOfLatestToast() })
        }
    }

    @Test
    fun chatOpenedAgainListensOnOneStream() {
        signIn(BEN, BEN_PASS)
        // The controller is kept so the first screen can be destroyed.
        val first = screen()
        openMessages(first.get())
        // Destroying the first screen must drop its subscription before the chat opens again.
        first.pause().stop().destroy()

        openMessages(main())
        // Exactly one thread subscription remains, the second screen's.
        assertEquals(1, SocketPresenter.consumer.subscriptions.all().count { it.channel.name == "MessageThreadChannel" })
    }

    @Test
    fun sendIsDisabledWhileTheTextIsBlank() {
        signIn(BEN, BEN_PASS)
        val main = main()
        openMessages(main)
        // Whitespace alone counts as blank.
        main.findViewById<EditText>(R.id.inputMessage).setText("   ")
        // Runs pending main-thread work, so the change in the input reaches the button state.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(main.findViewById<View>(R.id.buttonSend).isEnabled)
    }

    @Test
    fun dayHeadersEastOfUtcShowTheStoredDays() = inZone("Europe/Berlin") {
        signIn()
        val shown = texts(openMessages(main()))
        // The seed's messages of three and two days ago (the latter at 20:12 in Berlin); a day of an earlier year shows its year.
        listOf(3L, 2L).map { LocalDate.now(ZoneOffset.UTC).minusDays(it) }.forEach { day ->
            val pattern = if (day.year < LocalDate.now().year) "MMMM d, yyyy" else "EEEE, MMMM d"
            // Passing the shown texts as the failure message lists what was on screen if a header
            // is missing.
            assertTrue(shown.toString(), DateTimeFormatter.ofPattern(pattern, Locale.US).format(day) in shown)
        }
    }

    @Test
    fun unreadBadgeShowsAndClearsWhenTheChatIsRead() {
        // A fresh server restores the seed, in which Anna's message is still unread.
        freshServer()
        signIn()
        val main = main()
        val id = messagesTab(main).itemId
        // The badge on the messages item counts one unread message.
        assertEquals(1, waitFor { navbar(main).getBadge(id)?.number })
        openMessages(main)
        // Passes once the badge is gone or hidden.
        waitFor { navbar(main).takeIf { it.getBadge(id)?.isVisible != true } }
        // The server's unread count is zero, so reading the chat was stored and not just hidden
        // locally.
        assertEquals(0, koin.get<GetUnreadMessagesCount>()(GetMessageListRequest.Client).blockingFirst())
    }

    @Test
    fun notificationsPromptOpensSystemSettings() {
        signIn(BEN, BEN_PASS)
        // With notifications off, the messages screen shows its warning.
        shadowOf(koin.get<Context>().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = main()
        openMessages(main)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.pushWarningContainer).visibility)
        main.findViewById<View>(R.id.pushWarningSettings).performClick()
        // The settings button starts the system's notification settings for the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }

    /** The rows of the list, without rows still animating out. */
    private fun rows(inbox: View) = inbox.findViewById<RecyclerView>(R.id.recycler).let { list -> texts(list); (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) != RecyclerView.NO_POSITION } }

    /**
     * Reads the name of each remaining row, in list order.
     */
    private fun names(inbox: View) = rows(inbox).map { it.findViewById<TextView>(R.id.name).text.toString() }

    /**
     * Throws if no row has that exact name.
     */
    private fun row(inbox: View, name: String) = rows(inbox).first { it.findViewById<TextView>(R.id.name).text.toString() == name }

    /**
     * Selects the tab, which refilters the list.
     */
    private fun tab(inbox: View, index: Int) = inbox.findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.select()

    /** The coach's MESSAGES item, once it lists Anna's and Ben's conversations. */
    private fun inbox(main: MainActivity = main(UserType.COACH)): Pair<MainActivity, View> {
        // The coach's messages item is also found by title.
        navbar(main).selectedItemId = messagesTab(main).itemId
        val inbox = waitFor { main.supportFragmentManager.findFragmentByTag("MESSAGES")?.view }
        // Waits until both seeded conversations are listed, so filtering starts from a full list.
        waitFor { names(inbox).takeIf { it.containsAll(listOf("Anna Berg", "Ben Okafor")) } }
        return main to inbox
    }

    @Test
    fun coachInboxFiltersByTabAndNameChangesAStatusAndOpensTheConversation() {
        signInCoach()
        val (_, inbox) = inbox()
        // Clara has no conversation on the first tab.
        assertFalse("Clara Weiss" in names(inbox))
        tab(inbox, 2)
        // Tab 2 shows only Ben before the status change.
        assertEquals(listOf("Ben Okafor"), names(inbox))
        tab(inbox, 0)
        inbox.findViewById<EditText>(R.id.inputSearch).setText("ANN")
        // Upper-case "ANN" still finds Anna, so the search ignores case.
        assertEquals(listOf("Anna Berg"), names(inbox))

        // The follow-up button changes Anna's conversation status.
        row(inbox, "Anna Berg").findViewById<View>(R.id.buttonFollowup).performClick()
        // Polls the server until conversation 1 reports isFollowUp, so the change is stored before
        // the inbox reloads.
        waitFor { koin.get<GetConversationList>()(Unit).blockingFirst().items.first { it.id == "1" }.takeIf { it.isFollowUp } }
        // A new coach MainActivity loads the inbox again from the server.
        val (main, again) = inbox()
        tab(again, 2)
        // After the change, tab 2 holds both Anna and Ben.
        assertEquals(listOf("Anna Berg", "Ben Okafor"), names(again).sorted())

        row(again, "Anna Berg").findViewById<View>(R.id.containerItem).performClick()
        // Discards other started intents until the one for CoachMessageListActivity appears.
        val intent = waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == CoachMessageListActivity::class.java.name } }
        val chat = Robolectric.buildActivity(CoachMessageListActivity::class.java, intent).setup().get()
        assertEquals("Anna Berg", waitFor { chat.findViewById<TextView>(R.id.toolbarTitle).text.toString().takeIf { it.isNotEmpty() } })
        // The conversation's seeded history loads in the started screen.
        waitFor { texts(chat.findViewById(R.id.recycler)).takeIf { "Will do, thanks!" in it } }
    }

    @Test
    fun coachChatRecreatedShowsOneListAndClosedScreensLeaveNoReceivers() {
        signInCoach()
        // Action names are used exactly as written. Counts for them are taken before any screen
        // starts.
        val actions = listOf("broadcastConverstationState", "broadcastUploadProgress")
        val before = actions.map(::receivers)
        val main = screen(UserType.COACH)
        inbox(main.get())
        // Opens conversation 1, Anna's, directly through a serialized coach request.
        val chat = Robolectric.buildActivity(CoachMessageListActivity::class.java, koin.get<ParametersSerializer>()
            .write(Intent(koin.get<Context>(), CoachMessageListActivity::class.java), listOf(GetMessageListRequest.Coach("1", "Anna Berg")))).setup()
        waitFor { texts(chat.get().findViewById(R.id.recycler)).takeIf { "Will do, thanks!" in it } }
        // Recreating the activity must not add a second list fragment.
        chat.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Only one fragment sits in containerFragment after the recreate.
        assertEquals(1, chat.get().supportFragmentManager.fragments.count { it.id == R.id.containerFragment })

        // Closes the chat first, then the main screen.
        listOf(chat, main).forEach { it.pause().stop().destroy() }
        // Once both screens are closed, the receiver counts for each action are the same as before
        // they opened.
        assertEquals(before, actions.map(::receivers))
    }

    @Test
    fun messagePushWhileTheInboxIsInTheBackgroundIsShown() {
        signInCoach()
        val main = screen(UserType.COACH)
        inbox(main.get())
        // Another item and back: the inbox shown again takes message pushes itself while it is in front.
        val navbar = navbar(main.get())
        // The messages item is the one selected, because inbox() chose it.
        val messages = navbar.selectedItemId
        // Switches to the first item that is not messages, then back to messages.
        navbar.selectedItemId = (0 until navbar.menu.size()).map { navbar.menu.getItem(it).itemId }.first { it != messages }
        navbar.selectedItemId = messages
        // Runs the pending fragment changes.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Pausing takes the inbox out of the front.
        main.pause()
        val notifications = shadowOf(koin.get<Context>().getSystemService(NotificationManager::class.java))
        // The count of existing notifications is the baseline.
        val before = notifications.allNotifications.size

        // Delivers a message push for thread 1 straight to the registered push receiver.
        CloudFivePush.receiver!!.onPushMessageReceived(Intent().putExtra("chatThreadId", "1").putExtra("alert", "Anna: done!"))
        // In the background, the push must post exactly one notification.
        assertEquals(before + 1, notifications.allNotifications.size)
    }
}
