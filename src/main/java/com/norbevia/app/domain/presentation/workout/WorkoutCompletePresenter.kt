/*
 * Drives the workout-complete screen. It enables sending only for non-blank input, and posts the
 * typed note as a client message that names the workout. It marks the workout complete before
 * moving the view on. The complete button and the back press both feed one subject, so either one
 * sends the same completion request.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.request.AddMessageRequestFromWorkout
import com.norbevia.app.domain.structure.request.CompleteWorkoutRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest

import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

class WorkoutCompletePresenter(private val addMessageOperation: Operation<AddMessageRequestFromWorkout, Unit>,
                               private val completeWorkoutOperation: Operation<CompleteWorkoutRequest, Unit>) : Presenter<WorkoutCompleteView>() {

    override fun onSubscribed(view: WorkoutCompleteView) {
        val completeSubject = BehaviorSubject.create<Unit>()
        // Built once per subscription, so each completion reuses the same user ID, workout ID and
        // true flag.
        val completeRequest = CompleteWorkoutRequest(view.workoutCompleteData.userID, view.workoutCompleteData.workout.id, true)

        view.messageInputTrigger.map { it.isNotBlank() }.subscribe { view.setSendEnabled(it) }.disposedBy(view)

        // withLatestFrom pairs each send with the latest input, so a send that comes before any
        // input is dropped. The field is cleared before the message operation runs.
        view.messageSendTrigger.withLatestFrom(view.messageInputTrigger) { _, input -> input }.map { input ->
            view.setMessage("")
            addMessageOperation.invoke(AddMessageRequestFromWorkout.Text(GetMessageListRequest.Client, "Workout \"${view.workoutCompleteData.workout.title}\"\nNote: \n\n$input"))
                    .runWith(view, true, true).subscribe { }.disposedBy(view)
        }.subscribe().disposedBy(view)

        // flatMap starts one completion call for each emission, and moveActivity runs only after
        // that call emits.
        completeSubject.flatMap { completeWorkoutOperation.invoke(completeRequest).runWith(view, true, true, true).map { view.moveActivity() } }.subscribe().disposedBy(view)

        view.completeTrigger.subscribe { completeSubject.onNext(it) }.disposedBy(view)
        view.backPressedTrigger.subscribe { completeSubject.onNext(it) }.disposedBy(view)
    }

}
