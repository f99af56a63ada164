/*
 * Sends new statuses for one or more tasks in a single PUT. Each item becomes an
 * UpdateTaskRequestDTO with its status written as a string. The resulting array is the body. The
 * client or coach variant decides whether a user_id query is added.
 */
package com.norbevia.app.data.operation.task

import com.norbevia.app.data.api.dto.request.UpdateTaskRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.request.UpdateTaskRequest

import io.reactivex.Observable

class UpdateTask(private val client: HttpClient) : Operation<UpdateTaskRequest, Unit> {

    override fun invoke(input: UpdateTaskRequest): Observable<Unit> {
        val url = getUrl(input)
        // The body is built before any request exists. A status other than UNDONE or DONE
        // therefore throws IllegalArgumentException straight out of invoke, not as an Observable
        // error.
        val body = input.items.map { request ->
            UpdateTaskRequestDTO(
                    id = request.taskID,
                    newStatus = when (request.newStatus) {
                        TaskStatus.UNDONE -> "UNDONE"
                        TaskStatus.DONE -> "DONE"
                        else -> throw IllegalArgumentException()
                    }
            )
        }.toTypedArray()

        // An empty items list still sends a PUT, with an empty array as the body. The reply text
        // is then discarded in favour of Unit.
        return client.putObject(url, body)
                .asString()
                .map { Unit }
    }

    private fun getUrl(input: UpdateTaskRequest): String {
        return when (input) {
            is UpdateTaskRequest.Client -> "/api/tasks/status"
            is UpdateTaskRequest.Coach -> "/api/tasks/status?user_id=${input.clientID}"
        }
    }

}
