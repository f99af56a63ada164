/*
 * Loads one user's performance history for a single exercise when a view subscribes, and passes
 * the resulting list to the view.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.GetPerformanceRequest

class ExerciseDetailPresenter(private val getExerciseOperation: Operation<GetPerformanceRequest, List<TaskList.Item.Workout.PerformanceHistory>>) : Presenter<ExerciseDetailView>() {

    override fun onSubscribed(view: ExerciseDetailView) {
        // The request takes its exercise title and user ID from the view's data, so both must be
        // set before the view subscribes.
        getExerciseOperation.invoke(GetPerformanceRequest(view.data.exercise.title, view.data.userID)).runWith(view, true, true, true).subscribe {
            view.setItems(it)
        }.disposedBy(view)
    }

}
