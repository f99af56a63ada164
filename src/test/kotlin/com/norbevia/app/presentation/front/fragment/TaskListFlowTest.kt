/*
 * Tests the client's day list, its status dialogs, the streak dialog, the daily reminder and the
 * coach's task picker against a stub server, under Robolectric. Tests sign in, start MainActivity
 * with no intent or ManageClientTasksActivity with a serialized request, and find rows by title
 * after laying out the list. Server-side results are checked through the injected GetTaskList and
 * CompleteWorkout operations. StubServer.hold, freshServer and serverDown shape the server's
 * answers for the ordering and failure cases.
 */
package com.norbevia.app.presentation.front.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.data.operation.task.GetTaskList
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.data.operation.workout.CompleteWorkout
import com.norbevia.app.domain.presentation.task.TasksType
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.request.CompleteWorkoutRequest
import com.norbevia.app.domain.structure.request.GetClientTasksRequest
import com.norbevia.app.domain.structure.request.GetTaskListRequest
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.front.activity.ManageClientTasksActivity
import com.norbevia.app.presentation.front.activity.ResourceDisplayActivity
import com.norbevia.app.presentation.front.activity.TaskReminderActivity
import com.norbevia.app.presentation.front.activity.WorkoutActivity
import com.norbevia.app.presentation.front.dialog.LoaderDialog
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.norbevia.stubserver.StubServer
import java.util.Calendar

/** The day's tasks (E1-E5) against the backend stand-in. */
class TaskListFlowTest : AppTest() {

    /** The rows the list shows, once the row with [title] is there. */
    private fun rows(activity: Activity, title: String): List<View> = waitFor {
        // MainActivity's side menu has a recycler too: the list is the one in the day list fragment.
        val root = (activity as? MainActivity)?.supportFragmentManager?.fragments?.filterIsInstance<TaskListFragment>()?.firstOrNull()?.view
            ?: activity.window.decorView
        // Returns null while no list exists yet, so the wait goes on.
        val recycler = root.findViewById<RecyclerView>(R.id.recycler) ?: return@waitFor null
        // A measure spec of 0 is UNSPECIFIED, so the list sizes freely. It is then laid out 5000
        // tall, so every row of a day is bound.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 5000)
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .takeIf { views -> views.any { it.findViewById<TextView>(R.id.title)?.text == title } }
    }

    /**
     * Throws if the title is not among the rows.
     */
    private fun row(activity: Activity, title: String) = rows(activity, title).first { it.findViewById<TextView>(R.id.title)?.text == title }

    /**
     * Rows without that id, such as headers, are skipped.
     */
    private fun texts(views: List<View>, id: Int) = views.mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    private val water = "Drink 2 litres of water"
    private val steps = "Walk 8000 steps"

    /** The rows once the list shows a day with Water but without today's workout. */
    private fun otherDay(activity: Activity) = waitFor { rows(activity, water).takeIf { !texts(it, R.id.title).contains("Full body A") } }

    /**
     * Started without an intent, as on a normal launch.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * With no userId, asks for the signed-in client's own day. With one, asks as the coach for
     * that user's day. Both use today's date.
     */
    private fun today(userId: String? = null) = koin.get<GetTaskList>()(
        if (userId == null) GetTaskListRequest.Client(CalendarDay.current()) else GetTaskListRequest.Coach(userId, CalendarDay.current())
    ).blockingFirst().items

    /**
     * Reads the stored status of the first item with the title, and throws if none has it.
     */
    private fun status(title: String, userId: String? = null) = today(userId).first { it.title == title }.status

    /**
     * Skips other started screens until one of the target class appears.
     */
    private fun started(activity: Activity, target: Class<*>): Intent =
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component!!.className == target.name } }

    @Test
    fun dayListShowsTodayAndTheDayChosenOnTheStrip() {
        signIn()
        val main = main()

        // Waits for today's workout, so the list shows today and not a stale day.
        val todayTitles = texts(rows(main, "Full body A"), R.id.title)
        assertTrue(todayTitles.containsAll(listOf(water, steps, "Building habits that stick")))
        // The ACTION badge counts today's open actions and workouts.
        val open = today().count { it !is TaskList.Item.Lesson && it.status == TaskStatus.UNKNOWN }
        // A missing badge counts as zero. The wait retries until the badge equals the open count
        // computed from the server.
        assertEquals(open, waitFor { (main.findViewById<BottomNavigationView>(R.id.navbar).getBadge(0)?.number ?: 0).takeIf { it == open } })

        // Steps the date strip back one day.
        main.findViewById<View>(R.id.datesPrevious).performClick()
        val yesterday = otherDay(main)
        // Yesterday both actions were answered: none is left.
        assertEquals("0/2", texts(yesterday, R.id.count).single())
    }

    @Test
    fun tomorrowsActionsAreOpenButLocked() {
        signIn()
        val main = main()
        // Waits until today's list has loaded before moving the date.
        rows(main, "Full body A")

        // Steps the date strip forward one day.
        main.findViewById<View>(R.id.datesNext).performClick()
        val tomorrow = otherDay(main)

        // Tomorrow both actions are still open. Together with yesterday's 0/2, the count reads as
        // open out of total.
        assertEquals("2/2", texts(tomorrow, R.id.count).single())
        // A future action has no click listener, so its status cannot be set.
        assertFalse(row(main, water).hasOnClickListeners())
    }

    /** Taps the row and answers its status dialog with done. */
    private fun markDone(activity: Activity, title: String) {
        // Tapping a task row opens its status dialog.
        row(activity, title).performClick()
        // Runs main-thread work, so the dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog is the one that was just opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonPositive).performClick()
    }

    /** Ben marks his last open action done: the streak dialog, once it shows. */
    private fun streakDialog(): Dialog {
        // Signs in as Ben, whose seeded day leads to the streak.
        signIn("ben@example.com", "ben-pass1")
        // Ben's workout of the day is done already, so his one action is the last open item.
        koin.get<CompleteWorkout>()(CompleteWorkoutRequest(id = "203", complete = true)).blockingFirst()
        // The screen starts after the workout is completed, so the list loads with it done.
        val main = main()

        markDone(main, "Sleep by 23:00")

        // Polls the server until the action is stored as done.
        assertEquals(TaskStatus.DONE, waitFor { status("Sleep by 23:00").takeIf { it == TaskStatus.DONE } })
        val streakTitle = main.getString(R.string.current_streak)
        // Waits for the latest dialog to be showing and to contain the current-streak title.
        return waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.window?.decorView?.let { view -> findText(view, streakTitle) } != null } }
    }

    @Test
    fun markingTheLastActionDoneStoresItAndShowsTheStreak() {
        // The helper's waits are the whole check.
        streakDialog()
    }

    @Test
    fun streakShareThatFailsSaysSoAndEndsTheLoading() {
        // Restores the seed, so Ben's action is open again.
        freshServer()
        val share = streakDialog().findViewById<View>(R.id.share)
        // The share runs while the server is down.
        serverDown {
            share.performClick()
            // The failure appears as the network error toast.
            assertEquals(share.context.getString(R.string.error_network), waitFor { ShadowToast.getTextOfLatestToast() })
        }
        // The loader started by the share is dismissed after the error.
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<LoaderDialog>().none { it.isShowing })
    }

    @Test
    fun statusThatCannotBeStoredGoesBackToWhatItWas() {
        // Restores the seeded statuses.
        freshServer()
        signIn()
        val main = main()
        // Each call waits for the water row and reads its count again.
        fun count() = texts(rows(main, water), R.id.count).single()
        // The count before the attempt, which the row must return to.
        val before = count()

        serverDown {
            // Shown done at once, then open again once the update fails.
            markDone(main, water)
            // Passes once the failed update has brought the count back.
            waitFor { count().takeIf { it == before } }
        }
    }

    @Test
    fun aDayAnsweredLateDoesNotReplaceTheDayChosenAfterIt() {
        // The server must be held before either date click.
        signIn()
        val main = main()
        // Today must load before the date is moved.
        rows(main, "Full body A")

        // Holds the answer for yesterday's day path until release runs. The path is built from the
        // same ApiDates format as the request.
        val release = StubServer.hold("/api/tasks/" + ApiDates.formatDay(CalendarDay { add(Calendar.DATE, -1) }))
        // The hold covers both clicks, so yesterday's answer arrives after today's.
        try {
            main.findViewById<View>(R.id.datesPrevious).performClick()
            // Moves back to today.
            main.findViewById<View>(R.id.datesNext).performClick()
            // Today's answer comes first, then yesterday's.
            idleFor(500)
        } finally {
            // Releases the held request even if a click throws, so the server does not stay
            // blocked.
            release.run()
        }
        // Gives the late answer for yesterday time to arrive.
        idleFor(1000)
        // Today's workout is still listed, so the late answer did not replace the day chosen after
        // it.
        assertTrue(texts(rows(main, water), R.id.title).contains("Full body A"))
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly, or null.
     */
    private fun findText(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { findText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun reminderStoresTheTickedActionsAndClosesAfterSubmit() {
        signIn()
        // MainActivity starts the reminder itself, and the reminder is built from that intent.
        val reminder = Robolectric.buildActivity(TaskReminderActivity::class.java, started(main(), TaskReminderActivity::class.java)).setup().get()

        // Ticks water only.
        row(reminder, water).performClick()
        // Waits until the list is shown again after the tick.
        rows(reminder, water)
        // Submits the reminder with only water ticked.
        reminder.findViewById<View>(R.id.buttonSubmit).performClick()

        // The reminder finishes after its submit.
        waitFor { reminder.isFinishing.takeIf { it } }
        // Water is stored as done.
        assertEquals(TaskStatus.DONE, status(water))
        // The unticked action is stored as undone, not left unknown.
        assertEquals(TaskStatus.UNDONE, status(steps))
    }

    @Test
    fun tappingALessonOrAWorkoutOpensIt() {
        signIn()
        val main = main()

        // A workout row starts WorkoutActivity.
        row(main, "Full body A").performClick()
        assertEquals(WorkoutActivity::class.java.name, started(main, WorkoutActivity::class.java).component!!.className)
        // A lesson row starts ResourceDisplayActivity.
        row(main, "Building habits that stick").performClick()
        assertEquals(ResourceDisplayActivity::class.java.name, started(main, ResourceDisplayActivity::class.java).component!!.className)
    }

    private fun manage(type: TasksType, search: String): ManageClientTasksActivity {
        signInCoach()
        // The request picks tasks of the given type for today for user "1". The untyped koin.get()
        // is inferred as the Intent's Context.
        val intent = koin.get<ParametersSerializer>().write(Intent(koin.get(), ManageClientTasksActivity::class.java),
            listOf(GetClientTasksRequest(type, CalendarDay.current(), "1", 1)))
        // The search text is set after setup, so it filters the loaded list.
        return Robolectric.buildActivity(ManageClientTasksActivity::class.java, intent).setup().get().apply {
            findViewById<EditText>(R.id.inputSearch).setText(search)
        }
    }

    @Test
    fun coachAssignsAnActionToTheClientsDay() {
        // Searches the actions for stretching.
        val screen = manage(TasksType.ACTION, "stretch")

        // Tapping an action assigns it to the client.
        row(screen, "Stretch 10 minutes").performClick()

        // The screen finishes after an assignment.
        waitFor { screen.isFinishing.takeIf { it } }
        // The confirmation toast names the task type.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(screen.getString(R.string.action)))
        // The coach's view of user 1's day now includes the action.
        assertTrue(today("1").any { it is TaskList.Item.Task && it.title == "Stretch 10 minutes" })
    }

    @Test
    fun searchWithNoMatchSaysNothingIsAvailable() {
        // No workout matches the search.
        val screen = manage(TasksType.WORKOUT, "zumba")

        // The view that is shown when nothing matches.
        val empty = screen.findViewById<TextView>(R.id.contentNotAvailable)
        // Waits until the empty view becomes visible.
        waitFor { empty.takeIf { it.visibility == View.VISIBLE } }
        // The message is no_tasks_available filled with the workout type name.
        assertEquals(String.format(screen.getString(R.string.no_tasks_available), screen.getString(R.string.workout)), empty.text.toString())
    }
}
