/*
 * Contract for the workout-complete screen: the view carries the user and the finished workout,
 * emits typing, send, complete and back events, and can enable sending, set the message text and
 * run moveActivity.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.TaskList
import io.reactivex.Observable
import java.io.Serializable

interface WorkoutCompleteView : View {
    val workoutCompleteData: WorkoutCompleteData
    val messageInputTrigger: Observable<String>
    val messageSendTrigger: Observable<Unit>
    val completeTrigger: Observable<Unit>
    val backPressedTrigger: Observable<Unit>

    fun setSendEnabled(enabled: Boolean)
    fun setMessage(text: String)
    fun moveActivity()

    data class WorkoutCompleteData(val userID: String, val workout: TaskList.Item.Workout.Complete) : Serializable
}
