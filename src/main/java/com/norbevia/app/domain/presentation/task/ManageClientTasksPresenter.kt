/*
 * Drives a screen for picking and assigning tasks. Each reload request fetches the available tasks
 * into allTasks, which is combined with the latest search text to give the list the view shows.
 * Day clicks are remembered so that an assignment uses the clicked day's date instead of the
 * request's own date. A successful assignment shows a message and closes the view. Every
 * subscription is tied to the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.combineLatest
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.ClientTask
import com.norbevia.app.domain.structure.model.ClientTaskList
import com.norbevia.app.domain.structure.request.AssignTaskRequest
import com.norbevia.app.domain.structure.request.GetClientTasksRequest
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList

class ManageClientTasksPresenter(
    val getAvailableTasksOperation: Operation<GetClientTasksRequest, ClientTaskList>,
    val assignTaskOperation: Operation<AssignTaskRequest, Unit>
) : Presenter<ManageClientTasksView>() {

    /**
     * Kept as a field so it outlives each onSubscribed call, and as a BehaviorSubject it hands the
     * last reload request to the new subscription below, which then fetches again.
     */
    private val getTasks = BehaviorSubject.create<GetClientTasksRequest>()

    override fun onSubscribed(view: ManageClientTasksView) {
        val shownTasks = BehaviorSubject.create<ClientTaskList>()
        val allTasks = BehaviorSubject.create<ClientTaskList>()
        // Has no value until the first day click, so currentClickedDay.value reads null before
        // then.
        val currentClickedDay = BehaviorSubject.create<CalendarDay?>()

        // Each request starts a fetch, and its result replaces the whole list in allTasks.
        getTasks.map { request ->
            getAvailableTasksOperation
                .invoke(request)
                .runWith(view, true, true, true)
                .subscribe {
                    allTasks.onNext(it)
                }
                .disposedBy(view)
        }.subscribe().disposedBy(view)

        shownTasks.subscribe {
            view.showTasks(it)
        }.disposedBy(view)

        view.reloadTrigger
            .subscribe { getTasks.onNext(it) }
            .disposedBy(view)

        view.dayClickTrigger.subscribe {
            currentClickedDay.onNext(it)
        }.disposedBy(view)

        // combineLatest emits only once both a task list and a search value exist, then refilters
        // whenever either changes, so a reload keeps the current search applied.
        allTasks
            .map { it.items }
            .combineLatest(view.searchValueTrigger, ::applySearch)
            .subscribe { shownTasks.onNext(it) }
            .disposedBy(view)

        // A tap does nothing while view.request is null.
        view.assignTask.map { task ->
            view.request?.let { request ->
                assignTaskOperation.invoke(
                    AssignTaskRequest(
                        id = task.id,
                        member_id = request.memberId,
                        // A clicked day takes precedence over the request's own date
                        event_date = if (currentClickedDay.value == null)
                            request.date!!.toDateString()
                        else
                            currentClickedDay.value!!.toDateString(),
                        program_item_type = request.type.name.lowercase()
                    )
                )
                    .runWith(view, true, true, true)
                    .subscribe {
                        view.showSuccessMessage(request.type)
                        view.close()
                    }
            }
        }.subscribe().disposedBy(view)
    }

    // Keeps the tasks whose title contains the trimmed search text, ignoring case
    private fun applySearch(tasks: List<ClientTask>, search: String): ClientTaskList {
        // For example, "  Yoga " becomes "yoga", which matches the title "Morning YOGA".
        val searchPrepared = search.trim().toLowerCase()

        if (searchPrepared.isEmpty()) {
            // A blank or whitespace-only search keeps every task.
            return ClientTaskList(items = tasks)
        } else {
            val filteredTasks = ArrayList<ClientTask>()
            tasks.forEach {
                val titleLowerCase = it.title.toLowerCase()
                if (titleLowerCase.contains(searchPrepared)) {
                    filteredTasks.add(it)
                }
            }
            return ClientTaskList(items = filteredTasks)
        }
    }
}
