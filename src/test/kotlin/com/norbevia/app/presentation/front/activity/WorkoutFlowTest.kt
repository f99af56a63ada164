/*
 * Follows a workout into its screens, from the day list or from the workout history, through both
 * exercise groups to the completion screen. It checks what each screen shows and what reaches the
 * server. Navigation is traced by follow, which drains one activity's started intents until the
 * target's intent appears, then builds and sets up that activity from it. Server state is read
 * back through GetTaskList and GetMessageList.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.data.operation.message.GetMessageList
import com.norbevia.app.data.operation.task.GetTaskList
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetPageRequest
import com.norbevia.app.domain.structure.request.GetResourceListRequest
import com.norbevia.app.domain.structure.request.GetTaskListRequest
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Viewing, doing and finishing a workout (F1-F4) against the backend stand-in. */
class WorkoutFlowTest : AppTest() {

    private fun rows(activity: Activity, id: Int, text: String): List<View> = waitFor {
        // measure(0, 0) passes unspecified specs, and the 5000-pixel-tall layout lets long lists
        // lay out more rows. The block gives null until some row's view with the id shows the
        // text.
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler).apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .takeIf { views -> views.any { it.findViewById<TextView>(id)?.text?.toString() == text } }
    }

    /**
     * Returns the first matching row; rows has already waited until one exists.
     */
    private fun row(activity: Activity, text: String, id: Int = R.id.title) =
        rows(activity, id, text).first { it.findViewById<TextView>(id)?.text?.toString() == text }

    private fun <T : Activity> follow(from: Activity, target: Class<T>): T {
        // Intents for other screens are dropped. The matched intent already names the target, so
        // it is used unchanged.
        val intent = waitFor { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component!!.className == target.name } }
        return Robolectric.buildActivity(target, intent).setup().get()
    }

    /**
     * Reads today's task list from the server and picks the workout titled Full body A; first
     * throws if it is missing.
     */
    private fun workout() = koin.get<GetTaskList>()(GetTaskListRequest.Client(CalendarDay.current())).blockingFirst()
        .items.filterIsInstance<TaskList.Item.Workout>().first { it.title == "Full body A" }

    /** The day list's workout, opened as the user does from the ACTION tab. */
    private fun openFromDayList(): WorkoutActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor {
            // The side menu has a recycler too: the list is the one in the day list fragment.
            val recycler = main.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recycler) } ?: return@waitFor null
            // Laid out like rows above, so the day list's rows exist before they are searched.
            recycler.measure(0, 0); recycler.layout(0, 0, 1080, 5000)
            (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title)?.text == "Full body A" }
        }.performClick()
        return follow(main, WorkoutActivity::class.java)
    }

    /**
     * Tapping start on the workout screen opens the exercise group screen.
     */
    private fun groups() = follow(openFromDayList().apply { findViewById<View>(R.id.start_workout).performClick() }, ExerciseGroupActivity::class.java)

    /** Pages through both exercise groups to the completion screen. */
    private fun completeScreen(): CompleteActivity {
        val screen = groups()
        // The first next moves to the second group. On the last group, the second next opens the
        // completion screen.
        screen.findViewById<View>(R.id.next).performClick()
        screen.findViewById<View>(R.id.next).performClick()
        return follow(screen, CompleteActivity::class.java)
    }

    @Test
    fun workoutFromTheDayListShowsItsExercises() {
        val screen = openFromDayList()

        assertEquals("Full body A", screen.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        row(screen, "Goblet squat")
        row(screen, "Jumping jacks")
    }

    @Test
    fun workoutFromTheResourcesHistoryIsLoadedFromTheServer() {
        signIn()
        // The history is a ResourceListActivity carrying a WORKOUT request in its intent.
        val intent = koin.get<ParametersSerializer>().write(Intent(koin.get(), ResourceListActivity::class.java),
            listOf(GetResourceListRequest(GetResourceListRequest.Type.WORKOUT, user_id = "1")))
        val list = Robolectric.buildActivity(ResourceListActivity::class.java, intent).setup().get()
        rows(list, R.id.title, "Full body A").first().performClick()

        val screen = follow(list, WorkoutActivity::class.java)
        // The title is set only after the workout loads from the server, so it is polled.
        waitFor { screen.findViewById<TextView>(R.id.toolbarTitle).text.toString().takeIf { it == "Full body A" } }
        row(screen, "Push-up")
    }

    @Test
    fun savedPerformanceReachesTheServer() {
        val screen = groups()
        val jacks = row(screen, "Jumping jacks")

        jacks.findViewById<View>(R.id.buttonAdd).performClick()
        // The text holds +, & and #, and must reach the server unchanged.
        jacks.findViewById<EditText>(R.id.inputMessage).setText("10 + 9 & 8 #knees")
        jacks.findViewById<View>(R.id.save).performClick()

        // Polls the server's copy of today's workout until the exercise's performance equals the
        // typed text.
        waitFor { workout().client_program_workout_blocks.flatMap { it.client_program_workout_exercises }
            .first { it.title == "Jumping jacks" }.performance?.takeIf { it == "10 + 9 & 8 #knees" } }
        screen.findViewById<View>(R.id.next).performClick()
        // After the first group, the toolbar names the second group.
        assertEquals("Strength", screen.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // On the last group, the next button reads as the completion label.
        assertEquals(screen.getString(R.string.complete), screen.findViewById<TextView>(R.id.nextText).text.toString())
    }

    @Test
    fun exerciseDetailListsThePastPerformances() {
        val screen = groups()
        screen.findViewById<View>(R.id.next).performClick()
        // Goblet squat is in the second group, hence the next tap first.
        row(screen, "Goblet squat").performClick()

        val detail = follow(screen, ExerciseDetailActivity::class.java)
        // Past performances show in each row's description view.
        rows(detail, R.id.description, "16 kg x 10, 10, 9")
    }

    @Test
    fun finishingSendsTheNoteToTheCoachAndCompletesTheWorkout() {
        val complete = completeScreen()

        complete.findViewById<EditText>(R.id.inputMessage).setText("Squats felt heavy")
        complete.findViewById<View>(R.id.buttonSend).performClick()
        complete.findViewById<View>(R.id.complete_workout).performClick()

        // Completing returns to the main screen; the workout status is read only after that.
        follow(complete, MainActivity::class.java)
        assertEquals(TaskStatus.DONE, workout().status)
        // The note must show in the first 20 messages of the client's thread, in a message built
        // from the workout title and the note text.
        waitFor { koin.get<GetMessageList>()(GetPageRequest(GetMessageListRequest.Client, 0, 20)).blockingFirst().content
            .items.toString().takeIf { it.contains("Workout \"Full body A\"\nNote: \n\nSquats felt heavy") } }
    }

    @Test
    fun blankNoteCannotBeSent() {
        val complete = completeScreen()

        complete.findViewById<EditText>(R.id.inputMessage).setText("   ")

        // Whitespace alone counts as blank, so the send button stays disabled.
        assertFalse(complete.findViewById<View>(R.id.buttonSend).isEnabled)
    }
}
