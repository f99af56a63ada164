/*
 * Drives the task list screen. It keeps the selected day and its TaskList in one BehaviorSubject,
 * and every emission of that subject rebuilds the header and entries shown by the view. Lists load
 * once the reload and day triggers have both emitted, and item clicks are routed by the item's
 * type to lessons, the status dialog or workouts. A status dialog result is shown at once and then
 * sent to the update operation; it is reverted on error, and streaks are checked once every task
 * and workout is done. On subscription the presenter also loads one list for reminders, shows user
 * or coach options and fetches permissions.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.extension.threadWith
import com.norbevia.app.domain.logic.image.DownloadedImage
import com.norbevia.app.domain.presentation.workout.WorkoutView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ContentType
import com.norbevia.app.domain.structure.model.PermissionList
import com.norbevia.app.domain.structure.model.Streaks
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.model.TimeZones
import com.norbevia.app.domain.structure.request.GetClientTasksRequest
import com.norbevia.app.domain.structure.request.GetResourceRequest
import com.norbevia.app.domain.structure.request.GetStreaksRequest
import com.norbevia.app.domain.structure.request.GetTaskListRequest
import com.norbevia.app.domain.structure.request.ShareMemberStreakRequest
import com.norbevia.app.domain.structure.request.UpdateTaskRequest

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

class TaskListPresenter(private val getTaskListOperation: Operation<GetTaskListRequest, TaskList>,
                        private val updateTaskOperation: Operation<UpdateTaskRequest, Unit>,
                        private val getStreaksOperation: Operation<GetStreaksRequest, Streaks>,
                        private val fetchAndPersistStreaksImage: Operation<ShareMemberStreakRequest, DownloadedImage>,
                        private val getConfigurationOperation: Operation<Unit, Configuration>,
                        private val permissionOperation: Operation<Unit, PermissionList>) : Presenter<TaskListView>() {

    override fun onSubscribed(view: TaskListView) {
        // Shared state for the whole screen: loads, failures and status changes all emit here, and
        // updateStatus reads its latest value.
        val currentStatus: BehaviorSubject<Pair<CalendarDay, TaskList>> = BehaviorSubject.create()
        onCoachSubscribe(view, currentStatus)
        currentStatus.subscribe { (calendarDay, list) ->
            if (calendarDay.isToday()) {
                // The badge counts both tasks and workouts still UNKNOWN, and it is only sent when
                // the emitted day is today.
                view.notifyIncompleteTask(filterUndoneTasks(list).size.toString())
            }

            val model = mutableListOf<TaskListView.Item>()

            val tasks = list.items.filterIsInstance<TaskList.Item.Task>()
            // Only Task items count toward the header. For example, 3 tasks of which 1 is UNKNOWN
            // give Header(1, 3), whatever lessons or workouts the list holds.
            model += TaskListView.Item.Header(tasks.count { it.status == TaskStatus.UNKNOWN }, tasks.size)

            // An empty list still gets a header, followed by the Empty marker.
            if (list.items.isEmpty()) {
                model += TaskListView.Item.Empty
            } else {
                model += list.items.map {source ->
                    val status = getStatus(calendarDay, source)

                    TaskListView.Item.Entry(source, status)
                }
            }

            view.displayItems(model)
        }.disposedBy(view)

        subscribeToGetTasks(view)

        view.itemClickTrigger.filter { it.origin is TaskList.Item.Lesson }.flatMap {
            if (it.origin is TaskList.Item.Lesson) {
                Observable.just(it)
            } else {
                Observable.empty<TaskListView.Item.Entry<*>>()
            }
        }.map {
            val entry = it.origin as TaskList.Item.Lesson
            // The lesson is opened by its lesson id, with its day turned into a date in UTC.
            GetResourceRequest(resourceId = entry.lessonId, created = entry.day.toDate(TimeZones.UTC))
        }.subscribe {
            view.openLesson(it)
        }.disposedBy(view)

        // Task entries are cast to Entry<Task> so the status dialog gets a typed entry.
        view.itemClickTrigger.filter { it.origin is TaskList.Item.Task }.flatMap {
            if (it.origin is TaskList.Item.Task) {
                @Suppress("UNCHECKED_CAST")
                Observable.just(it as TaskListView.Item.Entry<TaskList.Item.Task>)
            } else {
                Observable.empty<TaskListView.Item.Entry<TaskList.Item.Task>>()
            }
        }.subscribe {
            view.openStatusDialog(it)
        }.disposedBy(view)

        view.itemClickTrigger.filter { it.origin is TaskList.Item.Workout }.flatMap {
            if (it.origin is TaskList.Item.Workout) {
                Observable.just(it)
            } else {
                Observable.empty<TaskListView.Item.Entry<*>>()
            }
        }.map {
            val entry = it.origin as TaskList.Item.Workout
            WorkoutView.WorkoutData(workout = entry)
        }.subscribe {
            view.openWorkout(it)
        }.disposedBy(view)

        // Nothing loads until both the reload and day triggers have emitted once. After that,
        // either one re-requests the last selected day, dropping a request still running for the
        // day chosen before.
        Observables.combineLatest(view.reloadTrigger, view.dayClickTrigger) { _, date -> date }.switchMap { date ->
            val request = if (view.isClientUser) {
                GetTaskListRequest.Client(date)
            } else {
                // For a coach, view.client must be set, or the !! throws.
                GetTaskListRequest.Coach(view.client!!.id, date)
            }

            // On failure the selected day is shown with an empty list
            getTaskListOperation.invoke(request).map { date to it }
                    .runWith(view, true, true, true).doOnError {
                        currentStatus.onNext(date to TaskList(emptyList()))
                    }.handleWith(view)
        }.subscribe {
            currentStatus.onNext(it)
        }.disposedBy(view)

        view.getStreaksShareMemberImage.flatMap {
            // The spinner is turned off on both success and error. Content is shared only when the
            // downloaded image has a non-null path.
            view.setLoading(true)
            fetchAndPersistStreaksImage.invoke(ShareMemberStreakRequest(view.taskListData.userID))
                    .runWith(view, true, false, false).map {
                        view.setLoading(false)
                        it.path?.let { path -> view.displayShareContent(ContentToShare(content = path, type = ContentType.IMAGE)) }
                        Unit
                    }.doOnError {
                        view.setLoading(false)
                    }.handleWith(view)
        }.subscribe().disposedBy(view)

        view.statusDialogResultTrigger.flatMap { result ->
            val newStatus = if (result.status) TaskStatus.DONE else TaskStatus.UNDONE

            // Shown right away, restored to the previous status if the update fails
            updateStatus(currentStatus, result.item, newStatus)

            // Sends a single update item, keyed by the task's answerId.
            updateTaskOperation.invoke(UpdateTaskRequest.Client(listOf(UpdateTaskRequest.Item(
                    taskID = (result.item.origin as TaskList.Item.Task).answerId,
                    newStatus = newStatus)))
            ).map {
                // This runs after a successful update, so the list checked for streaks already
                // holds the optimistic status.
                currentStatus.value?.let { status ->
                    getStreaks(view, status.second.items)
                }
                Unit
            }.threadWith(view).doOnError {
                // Reverts to the status the clicked entry had when it was rendered.
                updateStatus(currentStatus, result.item, (result.item.origin as TaskList.Item.Task).status)
            }.handleWith(view)
        }.subscribe().disposedBy(view)
    }

    /**
     * A manage request carries the selected day, which is null before any list has been emitted,
     * along with the client's ids. Permissions are fetched once, and they tell the view whether
     * workouts are enabled.
     */
    private fun onCoachSubscribe(view: TaskListView, currentStatus: BehaviorSubject<Pair<CalendarDay, TaskList>>) {
        (view.manageTaskTrigger.map { manageType ->
            view.manageClientTask(GetClientTasksRequest(manageType,
                    currentStatus.value?.first, view.client!!.id, view.client!!.memberId))
        }).subscribe().disposedBy(view)

        permissionOperation.invoke(Unit).runWith(view, true, false, true).map { permissionList ->
            view.onPresentCoach(permissionList.isWorkoutsEnabled)
        }.subscribe().disposedBy(view)
    }

    private fun subscribeToGetTasks(view: TaskListView) {
        // This load is separate from the combineLatest stream. It is used only to open a reminder
        // when the list for this day has items left to do.
        val day = CalendarDay {}
        val request = if (view.isClientUser) {
            GetTaskListRequest.Client(day)
        } else {
            GetTaskListRequest.Coach(view.client!!.id, day)
        }

        getTaskListOperation.invoke(request).runWith(view, true, false, true).map {
            filterUndoneTasks(it)
        }.filter {
            it.isNotEmpty()
        }.map {
            // Tasks are sent with their answerId and icon and the last flag true. Workouts are
            // sent with their workoutId, no icon and false.
            TaskReminderView.Request(it.map {
                if (it is TaskList.Item.Task) {
                    TaskReminderView.Item(false, it.title, it.answerId, it.iconUrl, true)
                } else {
                    // The cast holds because filterUndoneTasks returns only Task and Workout
                    // items.
                    it as TaskList.Item.Workout
                    TaskReminderView.Item(false, it.title, it.workoutId, null, false)
                }
            })
        }.subscribe({
            view.openReminder(it)
        }).disposedBy(view)

        // Clients fetch the configuration and show user options only when it has a non-null
        // iconUrl. Coaches get their options without a request.
        if (view.isClientUser) {
            getConfigurationOperation.invoke(Unit).map {
                it.iconUrl?.let(view::displayUserOptions)
                Unit
            }.handleWith(view).subscribe().disposedBy(view)
        } else {
            view.displayCoachOptions()
        }
    }

    /**
     * Tasks come first, then workouts, each kept only when UNKNOWN. For example, [W1 unknown, T1
     * unknown, T2 done] gives [T1, W1].
     */
    private fun filterUndoneTasks(list: TaskList) = mutableListOf<TaskList.Item>().apply {
        addAll(list.items.filterIsInstance<TaskList.Item.Task>().filter { it.status == TaskStatus.UNKNOWN })
        addAll(list.items.filterIsInstance<TaskList.Item.Workout>().filter { it.status == TaskStatus.UNKNOWN })
    }

    private fun getStreaks(view: TaskListView, actions: List<TaskList.Item>) {
        // Streaks are requested only when every task and workout is DONE. If there are none, the
        // count 0 equals the size 0, so the request is still made. A null result counts as 0, and
        // only a result above 0 is displayed.
        actions.filter { it is TaskList.Item.Task || it is TaskList.Item.Workout }.apply {
            val actionsCount = count { it.status == TaskStatus.DONE }
            if (actionsCount == size) {
                getStreaksOperation.invoke(GetStreaksRequest(userID = view.taskListData.userID))
                        .runWith(view, true, false, true).map {
                            if ((it.result ?: 0) > 0) {
                                view.displayStreaks(it)
                            }
                        }.handleWith(view).subscribe().disposedBy(view)
            }
        }
    }

    private fun getStatus(day: CalendarDay, origin: TaskList.Item) = when (origin.status) {
        TaskStatus.DONE -> TaskListView.Status.DONE
        TaskStatus.UNDONE -> TaskListView.Status.UNDONE
        TaskStatus.UNKNOWN -> if (day == CalendarDay.current()) TaskListView.Status.TODO
        else if (day > CalendarDay.current()) TaskListView.Status.LOCKED
        else if (origin is TaskList.Item.Lesson) TaskListView.Status.NONE
        else TaskListView.Status.UNKNOWN
    }

    private fun updateStatus(subject: BehaviorSubject<Pair<CalendarDay, TaskList>>,
                             item: TaskListView.Item.Entry<TaskList.Item.Task>,
                             newStatus: TaskStatus) {
        // Does nothing until the subject has emitted at least once. The task is found by its
        // answer id, as the list may hold it with another status than the clicked entry.
        subject.value?.let { (day, list) ->
            subject.onNext(day to list.copy(items = list.items.map { origin ->
                if (origin is TaskList.Item.Task && origin.answerId == item.origin.answerId) {
                    // A changed copy of the list is emitted with all other items as they were, so
                    // the subscriber in onSubscribed redraws the screen.
                    origin.withStatus(newStatus)
                } else origin
            }))
        }
    }
}
