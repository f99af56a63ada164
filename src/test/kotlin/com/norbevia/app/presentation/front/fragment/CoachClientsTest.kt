/*
 * Runs the coach's client screens under Robolectric: the client list with its letter and group
 * tabs and search, the compliance tabs, an impersonated client's shell, and the client display
 * screen. Each test signs in as the coach, then starts MainActivity or ClientDisplayActivity with
 * an intent whose extras come from ParametersSerializer, and waits for the data to load. The text
 * helper lays out the whole window before it reads, so list rows exist. Taps go to the nearest
 * clickable ancestor of a name. Each test ends by reading back the intent the screen started, with
 * the same serializer.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.domain.structure.request.GetClientRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.presentation.front.activity.ClientDisplayActivity
import com.norbevia.app.presentation.front.activity.CoachMessageListActivity
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The coach's client screens, started directly as the coach (this build is the client app). */
class CoachClientsTest : AppTest() {

    private val context = RuntimeEnvironment.getApplication()
    private val serializer get() = koin.get<ParametersSerializer>()

    /**
     * Writes the params in the given order into a MainActivity intent and runs setup, which takes
     * the activity through create, start and resume.
     */
    private fun start(vararg params: Any) = Robolectric.buildActivity(MainActivity::class.java,
        serializer.write(Intent(context, MainActivity::class.java), params.toList())).setup().get()

    /** The coach's shell on a bar item: the item's screen. */
    private fun coachTab(index: Int): Pair<MainActivity, View> {
        // The coach must be signed in before MainActivity is created, because the coach's screens
        // load their data as soon as they start.
        signInCoach()
        val main = start(UserType.COACH)
        val navbar = main.findViewById<BottomNavigationView>(R.id.navbar)
        // Waits for more than two bar items, so the coach's items exist before one is selected by
        // id.
        waitFor { navbar.menu.size().takeIf { it > 2 } }
        navbar.selectedItemId = index
        // Index 1 waits for the visible CLIENTS fragment and any other index waits for COMPLIANCE.
        // For example, coachTab(2) returns the compliance view.
        return main to waitFor { main.supportFragmentManager.fragments.firstOrNull { it.isVisible && it.tag == if (index == 1) "CLIENTS" else "COMPLIANCE" }?.view }
    }

    /**
     * Returns the texts of shown TextViews with the given id, in depth-first view order.
     */
    private fun texts(view: View, id: Int): List<String> {
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // Measures and lays out the root at a fixed 1080 by 1920, so that list views create their
        // rows and isShown reflects the current layout.
        view.rootView.apply { measure(exactly(1080), exactly(1920)); layout(0, 0, 1080, 1920) }
        // A match contributes its own text before its children's texts. Hidden or non-TextView
        // views with the id are skipped.
        fun walk(v: View): List<String> = (if (v.id == id && v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
        return walk(view)
    }

    /** The main screen may open the daily reminder first: the started screen of that class. */
    private fun started(activity: android.app.Activity, screen: Class<*>) =
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component!!.className == screen.name } }

    private fun tap(root: View, name: String) {
        // Waits until a view showing the name exists.
        var v: View = waitFor { root.nameView(name) }
        // The name label itself often has no click listener, so the loop climbs to the first
        // ancestor that handles clicks, usually the row.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case.
     * Filtering on R.id.name drops letters, headers and other partial matches.
     */
    private fun View.nameView(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.id == R.id.name }

    @Test
    fun clientsByLetterAndGroupOpenTheClientImpersonated() {
        // Index 1 is the clients item.
        val (main, root) = coachTab(1)

        // The first tab groups clients under initial letters, one header each.
        assertEquals(listOf("A", "B", "C"), waitFor { texts(root, R.id.letter).takeIf { it.isNotEmpty() } })
        // Tab 1 lists clients under group headers, so the group names appear among the R.id.name
        // texts.
        root.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        assertEquals(listOf("Morning group", "Anna Berg", "Ben Okafor", "Paused", "Clara Weiss"),
            waitFor { texts(root, R.id.name).takeIf { "Paused" in it } })

        // Padding and lower case in the query still find Ben, and his group header stays above
        // him.
        root.findViewById<EditText>(R.id.inputSearch).setText(" ben ")
        assertEquals(listOf("Morning group", "Ben Okafor"), waitFor { texts(root, R.id.name).takeIf { it.size == 2 } })
        // Opening a client restarts MainActivity rather than opening a detail screen.
        tap(root, "Ben Okafor")

        val intent = started(main, MainActivity::class.java)
        // The new MainActivity intent carries the impersonated user type together with the chosen
        // client.
        assertEquals(UserType.IMPERSONATED, serializer.read(intent, UserType::class))
        assertEquals("ben@example.com", serializer.read(intent, Client::class)!!.email)
    }

    @Test
    fun searchWithoutMatchShowsNoClients() {
        // Index 2 would open compliance instead.
        val (_, root) = coachTab(1)
        // The list must load first; otherwise an empty result would pass without any filtering.
        waitFor { texts(root, R.id.letter).takeIf { it.isNotEmpty() } }

        root.findViewById<EditText>(R.id.inputSearch).setText("zzz")

        // No letter header is left once nothing matches.
        waitFor { texts(root, R.id.letter).takeIf { it.isEmpty() } }
    }

    @Test
    fun complianceTabsSplitTheClientsAndOpenOne() {
        // Index 2 is the compliance item.
        val (main, root) = coachTab(2)
        val tabs = root.findViewById<TabLayout>(R.id.tabs)

        // Selects each of the three tabs and collects the names shown on them. The wait retries
        // until at least three names have loaded.
        val shown = waitFor { (0..2).flatMap { tabs.getTabAt(it)!!.select(); texts(root, R.id.name) }.takeIf { it.size >= 3 } }
        // Sorting ignores tab order. The check means the three tabs together show each client
        // exactly once.
        assertEquals(listOf("Anna Berg", "Ben Okafor", "Clara Weiss"), shown.sorted())

        (0..2).first { tabs.getTabAt(it)!!.select(); texts(root, R.id.name).contains("Anna Berg") }
        tap(root, "Anna Berg")
        // Opening a client from compliance also restarts MainActivity, this time for Anna.
        assertEquals("Anna Berg", serializer.read(started(main, MainActivity::class.java), Client::class)!!.name)
    }

    @Test
    fun impersonationShowsTheClientAndBackReturnsToTheCoach() {
        signInCoach()
        // Fetches Anna's full Client through the injected GetClient operation, so the intent
        // carries a real record.
        val client = koin.get<com.norbevia.app.data.operation.client.GetClient>()(
            GetClientRequest(ClientListItem("1", "Anna Berg", null, null, null))).blockingFirst()
        // The client comes before the user type in the params.
        val main = start(client, UserType.IMPERSONATED)
        val navbar = main.findViewById<BottomNavigationView>(R.id.navbar)

        waitFor { navbar.menu.size().takeIf { it > 0 } }
        // The impersonated shell starts on the client's home item, not on a coach item.
        assertEquals(main.getString(R.string.navbar_home), navbar.menu.getItem(0).title)
        navbar.selectedItemId = 1
        // Item 1 of the impersonated bar shows the PROGRESS fragment.
        val progress = waitFor { main.supportFragmentManager.findFragmentByTag("PROGRESS")?.view }
        val topBar = waitFor { progress.findViewById<View>(R.id.topBarView)?.takeIf { it.isShown } }
        // The toolbar title fills in only after loading, so the wait polls until it is non-empty.
        assertEquals("Anna Berg", waitFor { topBar.findViewById<TextView>(R.id.titleToolbar).text.toString().takeIf { it.isNotEmpty() } })
        // The shell's userId becomes the impersonated client's id.
        assertEquals("1", main.userId)

        // Back leaves the impersonation and starts MainActivity again, now as the coach.
        topBar.findViewById<View>(R.id.toolbarBack).performClick()
        assertEquals(UserType.COACH, serializer.read(started(main, MainActivity::class.java), UserType::class))
    }

    @Test
    fun clientDisplayShowsTheClientAndOpensItsMessages() {
        signInCoach()
        val request = GetClientRequest(ClientListItem("2", "Ben Okafor", null, null, null))
        // The screen receives only the request, with id and name, and loads the rest itself.
        val activity = Robolectric.buildActivity(ClientDisplayActivity::class.java,
            serializer.write(Intent(context, ClientDisplayActivity::class.java), listOf(request))).setup().get()

        // The email comes from loading, so the wait polls until it appears.
        assertEquals("ben@example.com", waitFor { activity.findViewById<TextView>(R.id.email).text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("Ben Okafor", activity.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        activity.findViewById<View>(R.id.messages).performClick()

        val intent = nextStarted(activity)
        assertEquals(CoachMessageListActivity::class.java.name, intent.component!!.className)
        // The message list is asked for with the client's id as its conversation id.
        assertEquals("2", serializer.read(intent, GetMessageListRequest.Coach::class)!!.conversationId)
    }
}
