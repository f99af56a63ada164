/*
 * Defines the contract between a task-list screen and its presenter. The view supplies user data
 * and several Observable triggers: reload, item or day clicks, status dialog results, streak
 * sharing and task management. In return it receives calls that render items, streaks and share
 * content, or that open workouts, reminders, lessons and dialogs. A dialog opened through
 * openStatusDialog reports back as a StatusDialogResult on statusDialogResultTrigger, so the two
 * work as a pair. Item is a sealed hierarchy, so code handling displayItems lists can match Empty,
 * Header and Entry exhaustively.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.presentation.workout.WorkoutView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.Streaks
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.GetClientTasksRequest
import com.norbevia.app.domain.structure.request.GetResourceRequest

import io.reactivex.Observable

interface TaskListView : View {
    val taskListData: TaskListData

    val client: Client?

    val reloadTrigger: Observable<Unit>

    fun onPresentCoach(presentWorkout: Boolean)

    val isClientUser: Boolean

    /**
     * The star projection means a clicked entry may wrap any TaskList.Item subtype, so handlers
     * must check the type of origin before using it.
     */
    val itemClickTrigger: Observable<Item.Entry<*>>

    val dayClickTrigger: Observable<CalendarDay>

    val statusDialogResultTrigger: Observable<StatusDialogResult>

    val getStreaksShareMemberImage: Observable<Unit>

    val manageTaskTrigger: Observable<TasksType>

    fun openStatusDialog(item: Item.Entry<TaskList.Item.Task>)

    fun openWorkout(workout: WorkoutView.WorkoutData)

    fun openReminder(request: TaskReminderView.Request)

    fun openLesson(request: GetResourceRequest)

    fun displayItems(items: List<Item>)

    fun displayShareContent(content: ContentToShare)

    fun displayStreaks(streaks: Streaks)

    fun displayUserOptions(url: String)

    fun displayCoachOptions()

    fun manageClientTask(request: GetClientTasksRequest)

    fun notifyIncompleteTask(amount: String)

    data class StatusDialogResult(val item: Item.Entry<TaskList.Item.Task>, val status: Boolean)

    data class TaskListData(val userID: String)

    data class UserInfo(
        val userName: String,
        val memberId: Int,
        val userID: String
    )

    enum class Status {
        DONE,
        UNDONE,
        UNKNOWN,
        TODO,
        NONE,
        LOCKED
    }

    sealed class Item {
        object Empty : Item()

        /**
         * Summary for the header: doneCount is the tasks not yet answered (UNKNOWN), e.g. 2 of 5
         * tasks left to answer gives doneCount 2 and allCount 5.
         */
        data class Header(val doneCount: Int, val allCount: Int) : Item()

        /**
         * T is bounded by TaskList.Item, so typed entries such as Entry<TaskList.Item.Task> keep
         * their origin type while sharing one display Status.
         */
        data class Entry<T : TaskList.Item>(val origin: T, val status: Status) : Item()
    }
}
