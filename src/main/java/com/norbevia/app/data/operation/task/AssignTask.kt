/*
 * Assigns a task by posting the whole AssignTaskRequest as the body to the client-program item
 * endpoint.
 */
package com.norbevia.app.data.operation.task

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.AssignTaskRequest

import io.reactivex.Observable

class AssignTask(private val client: HttpClient) : Operation<AssignTaskRequest, Unit> {
    override fun invoke(input: AssignTaskRequest): Observable<Unit> {
        return client.postObject("/api/client-programs/create_client_program_item", input)
                .asString()
                .map { Unit }
    }

}
