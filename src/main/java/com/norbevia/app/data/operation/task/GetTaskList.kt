/*
 * Fetches the tasks for one day, for the logged-in client or for a coach viewing a client, and
 * maps the TaskListDTO reply to a TaskList.
 */
package com.norbevia.app.data.operation.task

import com.norbevia.app.data.api.dto.model.TaskListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.TaskListMapper
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.domain.structure.request.GetTaskListRequest

import io.reactivex.Observable

class GetTaskList(private val client: HttpClient) : Operation<GetTaskListRequest, TaskList> {

    override fun invoke(input: GetTaskListRequest): Observable<TaskList> {
        return client.get(url = getUrl(input))
                .asObject(TaskListDTO::class)
                .map(TaskListMapper(input.day))
    }

    private fun getUrl(input: GetTaskListRequest): String {
        // Both variants use the same day-formatted path. The coach variant only adds the client's
        // ID as the user_id query parameter.
        return when (input) {
            is GetTaskListRequest.Client -> "/api/tasks/${ApiDates.formatDay(input.day)}"
            is GetTaskListRequest.Coach -> "/api/tasks/${ApiDates.formatDay(input.day)}?user_id=${input.clientId}"
        }
    }

}
