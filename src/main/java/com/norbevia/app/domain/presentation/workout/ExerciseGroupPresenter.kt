/*
 * Connects each event stream of an exercise group view to the matching call back on the view, and
 * saves performance entries through an operation. Every subscription, including the one for each
 * save, is tied to the view with disposedBy.
 */
package com.norbevia.app.domain.presentation.workout

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.request.SavePerformanceRequest

class ExerciseGroupPresenter(private val operationSaveProgress: Operation<SavePerformanceRequest, Unit>) : Presenter<ExerciseGroupView>() {

    override fun onSubscribed(view: ExerciseGroupView) {
        view.nextTrigger.subscribe {
            // Next and previous differ only in the sign passed to setItems: 1 here and -1 below.
            view.setItems(1)
        }.disposedBy(view)

        view.prevTrigger.subscribe {
            view.setItems(-1)
        }.disposedBy(view)

        view.onClickTrigger.subscribe {
            view.openExerciseDetail(it)
        }.disposedBy(view)

        view.onSaveProgress.subscribe {
            // The view shows the new performance before the save is sent, so it keeps the value
            // even if the save fails. The success dialog appears only after the operation emits.
            view.updateExercisePerformance(it.id, it.performance)
            // This inner subscription is disposed with the view, so a save still in flight when
            // the view goes away shows no dialog on it.
            operationSaveProgress.invoke(SavePerformanceRequest(view.groupedWorkout.userId,
                                    it.id,
                                    it.performance))
                    .runWith(view, true, true, true).subscribe { view.successDialog() }.disposedBy(view)
        }.disposedBy(view)

        view.onSomthScrollItem.subscribe {
            view.scrollToItem(it)
        }.disposedBy(view)

    }


}
