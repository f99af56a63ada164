/*
 * Loads the library entries of one task kind. getUrl picks the endpoint from the request's
 * TasksType. invoke then sends the GET, reads the reply as a ClientTaskListDTO and converts it to
 * the domain ClientTaskList with ClientsTaskListMapper.
 */
package com.norbevia.app.data.operation.task

import com.norbevia.app.data.api.dto.model.ClientTaskListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.ClientsTaskListMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.task.TasksType
import com.norbevia.app.domain.structure.model.ClientTaskList
import com.norbevia.app.domain.structure.request.GetClientTasksRequest

import io.reactivex.Observable

class GetAvailableTasks(private val client: HttpClient) : Operation<GetClientTasksRequest, ClientTaskList> {

    override fun invoke(input: GetClientTasksRequest): Observable<ClientTaskList> {
        return client.get(url = getUrl(input))
                .asObject(ClientTaskListDTO::class)
                .map(ClientsTaskListMapper())
    }

    private fun getUrl(input: GetClientTasksRequest): String {
        // The when is an expression with no else branch, so it must cover every TasksType. Adding
        // a new type stops compilation here until that type gets an endpoint.
        return when (input.type) {
            TasksType.WORKOUT -> "/api/library-programs/get_workouts"
            TasksType.ACTION -> "/api/library-programs/get_actions"
            TasksType.LESSON -> "/api/library-programs/get_lessons"
            TasksType.PROGRAM -> "/api/library-programs/get_programs"
        }
    }

}
