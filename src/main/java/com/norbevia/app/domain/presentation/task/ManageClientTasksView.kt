/*
 * Contract for the task screen: it supplies reloads, search text, day clicks and tasks to assign
 * as streams, and it receives the filtered list, a success message and a close call.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.ClientTask
import com.norbevia.app.domain.structure.model.ClientTaskList
import com.norbevia.app.domain.structure.request.GetClientTasksRequest
import io.reactivex.Observable

interface ManageClientTasksView : View {
    val reloadTrigger: Observable<GetClientTasksRequest>
    val searchValueTrigger: Observable<String>
    val dayClickTrigger: Observable<CalendarDay>

    val assignTask: Observable<ClientTask>

    fun showTasks(clients: ClientTaskList)
    fun showSuccessMessage(type: TasksType)

    /**
     * While this is null, assigning a task sends nothing.
     */
    val request: GetClientTasksRequest?

    fun close()
}
