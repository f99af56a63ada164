/*
 * Tests the metric, progress and habit-history screens against the seeded data, signed in as the
 * seeded client. Robolectric records the intents that screens start but does not launch them, so
 * each step takes the intent captured by `started` and builds the next activity from it. The flow
 * runs DATA tab row to `MetricActivity`, its toolbar add button to `AddMetricActivity`, and the
 * side menu to the progress list and a habit's history. The coach screens get their requests
 * written into the intent by `ParametersSerializer`. Checks read adapter items for values and
 * rendered row texts for what the user sees.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.R
import com.norbevia.app.data.operation.client.GetClient
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.domain.structure.request.GetClientRequest
import com.norbevia.app.domain.presentation.calendar.CalendarView.Flag
import com.norbevia.app.domain.presentation.calendar.CalendarView.Item.MonthDay
import com.norbevia.app.domain.presentation.metric.MetricView
import com.norbevia.app.domain.presentation.task.ProgressView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.presentation.front.adapter.MetricListAdapter
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Metrics (DATA tab), a metric's history, logging a value, progress and a habit's calendar. */
class MetricsProgressTest : JobScreenTest() {

    /**
     * The list loads asynchronously, so it waits for a `MetricListAdapter` with at least one item
     * before it looks for the row.
     */
    private fun openWeight(): MetricActivity {
        val main = dataTab()
        val list = recyclerOf(main) { it is MetricListAdapter && it.itemCount > 0 }
        rows(list).first { "Weight" in texts(it) }.performClick()
        return Robolectric.buildActivity(MetricActivity::class.java, started(main, MetricActivity::class.java)).setup().get()
    }

    /**
     * The toolbar add button of the metric screen starts the logging screen, which is then built
     * from that intent.
     */
    private fun openAddWeight(): AddMetricActivity {
        val metric = openWeight()
        metric.findViewById<View>(R.id.toolbarAdd).performClick()
        return Robolectric.buildActivity(AddMetricActivity::class.java, started(metric, AddMetricActivity::class.java)).setup().get()
    }

    /**
     * Waits for a recycler whose adapter holds at least one `Entry`, so an empty or still-loading
     * list is never read. The entries keep the adapter's order.
     */
    private fun entries(activity: Activity) =
        items(recyclerOf(activity) { a -> a.items.any { it is MetricView.Item.Entry } }).filterIsInstance<MetricView.Item.Entry>()

    /**
     * The seeded latest weight should show as "71.2 kg" with the yesterday label. Waist should
     * show its latest value in the same kind of row.
     */
    @Test
    fun dataTabListsEachMetricWithItsLatestValue() {
        val main = dataTab()
        val list = recyclerOf(main) { it is MetricListAdapter && it.itemCount > 0 }

        val weight = rows(list).map { texts(it) }.first { "Weight" in it }
        assertTrue(weight.containsAll(listOf("71.2 kg", main.getString(R.string.calendar_dates_yesterday))))
        assertTrue(rows(list).map { texts(it) }.any { "Waist" in it && "82 cm" in it })
    }

    /**
     * Entries are listed newest first, which gives 71.2, 71.9, 72.4. The oldest, last in the list,
     * is expected to be `Neutral`.
     */
    @Test
    fun metricHistoryShowsChangesAndDeletesAnEntryOnTheServer() {
        val metric = openWeight()
        assertEquals(listOf(71.2, 71.9, 72.4), entries(metric).map { it.origin.value })
        assertEquals(MetricView.Change.Neutral, entries(metric).last().change)
        val header = items(metric.findViewById(R.id.recycler)).filterIsInstance<MetricView.Item.Header>().single()
        // The overall change is oldest minus latest: 72.4 - 71.2, about 1.2. It is written as the
        // subtraction because that double need not equal the literal 1.2.
        assertEquals(MetricView.Change.Decreasing(72.4 - 71.2), header.overallChange)
        val chart = items(metric.findViewById(R.id.recycler)).filterIsInstance<MetricView.Item.Chart>().single()
        assertEquals(4, chart.tabs.values.filterNotNull().size)

        // `mapNotNull` skips rows without a delete button, such as the header and the chart. The
        // button is taken from the one row that shows "71.2 kg".
        rows(metric.findViewById(R.id.recycler)).mapNotNull { r -> r.findViewById<View>(R.id.buttonDelete)?.takeIf { "71.2 kg" in texts(r) } }.first().performClick()
        // Waits until the list has shrunk to two entries, so the delete has been applied before
        // the screen is opened again.
        waitFor { entries(metric).takeIf { it.size == 2 } }

        // A freshly opened screen reloads from the server, so this checks the stored data and not
        // only the local list.
        assertEquals(listOf(71.9, 72.4), entries(openWeight()).map { it.origin.value })
    }

    /**
     * The value is typed into the input and submitted. The screen finishing marks the save as
     * done.
     */
    @Test
    fun loggedValueShowsInTheHistory() {
        val add = openAddWeight()
        add.findViewById<EditText>(R.id.inputValue).setText("70.5")
        add.findViewById<View>(R.id.submit).performClick()
        waitFor { add.isFinishing.takeIf { it } }

        // Newest first, so the logged value comes first and its created day must be today.
        val latest = entries(openWeight()).first()
        assertEquals(70.5, latest.origin.value, 0.0)
        assertEquals(CalendarDay.current(), CalendarDay(latest.origin.created))
    }

    /**
     * "70,5kg" has a comma and a unit. Idling the main looper runs any posted input handling
     * before the submit button is checked.
     */
    @Test
    fun valueThatDoesNotParseCannotBeSubmitted() {
        val add = openAddWeight()
        add.findViewById<EditText>(R.id.inputValue).setText("70,5kg")
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertFalse(add.findViewById<View>(R.id.submit).isEnabled)
    }

    /**
     * The progress screen is reached through the side menu, whose entry may appear late, so
     * `sideMenu` waits for it.
     */
    private fun openProgress(): Activity =
        Robolectric.buildActivity(ProgressListActivity::class.java, sideMenu(R.string.progress_title, ProgressListActivity::class.java)).setup().get()

    /**
     * The first item must be the streak with a positive result. The habit entries follow in seeded
     * order, each with last-week data.
     */
    @Test
    fun progressShowsTheStreakAndThisMonthsHabits() {
        val progress = openProgress()
        val shown = items(recyclerOf(progress) { a -> a.items.any { it is ProgressView.Item.Entry } })

        assertTrue((shown.first() as ProgressView.Item.Streak).result > 0)
        val entries = shown.filterIsInstance<ProgressView.Item.Entry>()
        assertEquals(listOf("Drink 2 litres of water", "Walk 8000 steps"), entries.map { it.data.title })
        assertTrue(entries.all { it.lastWeek != null })
    }

    /**
     * The calendar fills asynchronously. The wait lasts until some day carries `STATUS_DONE`.
     */
    @Test
    fun habitHistoryMarksDoneDaysOnTheMonthCalendar() {
        val progress = openProgress()
        val list = recyclerOf(progress) { a -> a.items.any { it is ProgressView.Item.Entry } }
        rows(list).first { "Drink 2 litres of water" in texts(it) }.performClick()
        val history = Robolectric.buildActivity(ProgressHistoryActivity::class.java, started(progress, ProgressHistoryActivity::class.java)).setup().get()

        val yesterday = CalendarDay { add(Calendar.DATE, -1) }
        val fiveAgo = CalendarDay { add(Calendar.DATE, -5) }
        val calendar = history.findViewById<View>(R.id.historyCalendar)
        val days = waitFor {
            views(calendar).filterIsInstance<RecyclerView>().first().let { r -> items(r).filterIsInstance<MonthDay>().takeIf { d -> d.any { Flag.STATUS_DONE in it.flags } } }
        }
        // A day is checked only when it shows inside the current month. For example, on the 3rd,
        // five days ago falls in the previous month and that check is skipped.
        days.firstOrNull { it.origin == yesterday && Flag.OUT_OF_MONTH !in it.flags }?.let { assertTrue(Flag.STATUS_DONE in it.flags) }
        days.firstOrNull { it.origin == fiveAgo && Flag.OUT_OF_MONTH !in it.flags }?.let { assertTrue(Flag.STATUS_UNDONE in it.flags) }
    }

    /**
     * Client "1" is passed as the coach request. The coach screens should show the same weight and
     * habits as the client sees.
     */
    @Test
    fun coachSeesTheClientsMetricsAndProgress() {
        val serializer = koin.get<ParametersSerializer>()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val data = Robolectric.buildActivity(CoachDataActivity::class.java,
            serializer.write(Intent(context, CoachDataActivity::class.java), listOf(GetMetricListRequest.Coach("1"), GetAlbumListRequest.Coach("1")))).setup().get()
        val metrics = recyclerOf(data) { it is MetricListAdapter && it.itemCount > 0 }
        assertTrue(rows(metrics).map { texts(it) }.any { "Weight" in it && "71.2 kg" in it })

        val progress = Robolectric.buildActivity(CoachProgressActivity::class.java,
            serializer.write(Intent(context, CoachProgressActivity::class.java), listOf(GetProgressRequest.Coach("1")))).setup().get()
        val shown = items(recyclerOf(progress) { a -> a.items.any { it is ProgressView.Item.Entry } })
        assertEquals(listOf("Drink 2 litres of water", "Walk 8000 steps"), shown.filterIsInstance<ProgressView.Item.Entry>().map { it.data.title })
    }

    /**
     * The coach fetches client "1" and opens the main screen with that client marked as
     * impersonated. The tabs are then found by the `data_title` and `progress_title` strings.
     */
    @Test
    fun impersonatedDataAndProgressTabsShowTheClientsMetricsAndHabits() {
        signInCoach()
        val client = koin.get<GetClient>()(GetClientRequest(ClientListItem("1", "Anna Berg", null, null, null))).blockingFirst()
        val main = Robolectric.buildActivity(MainActivity::class.java, koin.get<ParametersSerializer>()
            .write(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java), listOf(client, UserType.IMPERSONATED))).setup().get()

        tab(main, R.string.data_title)
        val metrics = recyclerOf(main) { it is MetricListAdapter && it.itemCount > 0 }
        assertTrue(rows(metrics).map { texts(it) }.any { "Weight" in it && "71.2 kg" in it })
        tab(main, R.string.progress_title)
        val shown = items(recyclerOf(main) { a -> a.items.any { it is ProgressView.Item.Entry } })
        assertEquals(listOf("Drink 2 litres of water", "Walk 8000 steps"), shown.filterIsInstance<ProgressView.Item.Entry>().map { it.data.title })
    }

    /**
     * Each screen is recreated after setup, and idling the looper commits pending fragment
     * transactions. A restored fragment added again would show as a second fragment in
     * `containerFragment`.
     */
    @Test
    fun recreatedProgressAndDataScreensKeepOneOfEachFragment() {
        val serializer = koin.get<ParametersSerializer>()
        val context = RuntimeEnvironment.getApplication()
        fun <T : FragmentActivity> shown(type: Class<T>, intent: Intent) = Robolectric.buildActivity(type, intent).setup().recreate().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }.supportFragmentManager.fragments.filter { it.id == R.id.containerFragment }

        assertEquals(1, shown(ProgressListActivity::class.java, sideMenu(R.string.progress_title, ProgressListActivity::class.java)).size)
        assertEquals(1, shown(CoachProgressActivity::class.java, serializer.write(Intent(context, CoachProgressActivity::class.java), listOf(GetProgressRequest.Coach("1")))).size)
        // The coach data screen has one container fragment, which holds two child fragments.
        val data = shown(CoachDataActivity::class.java, serializer.write(Intent(context, CoachDataActivity::class.java), listOf(GetMetricListRequest.Coach("1"), GetAlbumListRequest.Coach("1")))).single()
        assertEquals(2, data.childFragmentManager.fragments.size)
    }

    /**
     * The DATA list is loaded first and the MESSAGES tab is then selected, so both tab fragments
     * exist before recreation. Afterwards each must still hold a single child, and the DATA child
     * its two.
     */
    @Test
    fun recreatedMainKeepsOneListUnderTheDataAndMessagesItems() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        recyclerOf(tab(main.get(), R.string.navbar_data)) { it is MetricListAdapter && it.itemCount > 0 }
        tab(main.get(), R.string.navbar_messages)
        main.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = main.get().supportFragmentManager
        val data = waitFor { tabs.findFragmentByTag("DATA") }.childFragmentManager.fragments
        assertEquals(1, data.size)
        assertEquals(2, data.single().childFragmentManager.fragments.size)
        assertEquals(1, waitFor { tabs.findFragmentByTag("MESSAGES") }.childFragmentManager.fragments.size)
    }
}
