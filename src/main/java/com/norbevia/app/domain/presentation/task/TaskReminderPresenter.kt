/*
 * Drives a reminder screen where the user ticks tasks and workouts, then saves them in two stages.
 * On submit, all task items go out in one update request, while the non-task items are queued in
 * completeUpdateSubject. Each dismiss signal then completes the first queued workout, drops it and
 * signals dismiss again, until the queue is empty and the view closes. For example, two tasks and
 * two workouts give one update call, then two completion calls in list order, then close.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.request.CompleteWorkoutRequest
import com.norbevia.app.domain.structure.request.UpdateTaskRequest

import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

class TaskReminderPresenter(
    private val updateTaskOperation: Operation<UpdateTaskRequest, Unit>,
    private val completeWorkoutOperation: Operation<CompleteWorkoutRequest, Unit>
) : Presenter<TaskReminderView>() {

    override fun onSubscribed(view: TaskReminderView) {
        val itemsSubject: BehaviorSubject<List<TaskReminderView.Item>> = BehaviorSubject.createDefault(view.request.items)
        val completeUpdateSubject: BehaviorSubject<List<TaskReminderView.Item>> = BehaviorSubject.create()
        val dismissSubject = BehaviorSubject.create<Unit>()
        val completeWorkoutSubject = BehaviorSubject.create<TaskReminderView.Item>()
        itemsSubject.subscribe(view::displayItems).disposedBy(view)
        // Every item whose id matches the clicked item's id is replaced by the clicked copy, so
        // its checked state lands in the latest list. For example, clicking id 3 leaves all other
        // ids untouched.
        view.itemClickTrigger.withLatestFrom(itemsSubject) { item, items -> items.map { if (it.id == item.id) item else it } }
            .subscribe(itemsSubject::onNext).disposedBy(view)
        // Sends the first pending workout for completion, or closes when none remain
        dismissSubject.subscribe {
            completeUpdateSubject.value.also { items ->
                if (items == null) view.close()
                else if (items.isNotEmpty()) completeWorkoutSubject.onNext(items[0])
                else view.close()
            }
        }.disposedBy(view)
        completeWorkoutSubject
            .flatMap {
                // Unchecked workouts are sent too, with complete set to false.
                completeWorkoutOperation(CompleteWorkoutRequest(id = it.id, complete = it.checked))
                    .runWith(view, true, true, true)
            }
            .subscribe {
                completeUpdateSubject
                    .value
                    ?.toMutableList()
                    ?.also { items ->
                        when (items.isNotEmpty()) {
                            true -> {
                                // Index 0 matches the workout just completed, because dismiss
                                // always sends items[0]; this keeps the queue and the completion
                                // calls in step.
                                items.removeAt(0)
                                completeUpdateSubject.onNext(items)
                                dismissSubject.onNext(Unit)
                            }
                            false -> view.close()
                        }
                    }
                    ?: view.close()
            }
            .disposedBy(view)
        view.submitTrigger
            .withLatestFrom(itemsSubject) { _, items -> items }
            .map { items ->
                completeUpdateSubject.onNext(items.filter { !it.isTask })
                items.filter { it.isTask }
                    .map { UpdateTaskRequest.Item(it.id, if (it.checked) TaskStatus.DONE else TaskStatus.UNDONE) }
                    .let { UpdateTaskRequest.Client(it) }
            }
            .flatMap {
                updateTaskOperation(it)
                    .runWith(view, true, true, true)
            }
            .subscribe {
                dismissSubject.onNext(Unit)
            }
            .disposedBy(view)
    }
}
