/*
 * Fetches one client of the logged-in coach by id, maps the reply to a domain Client and passes it
 * to the injected save operation before handing it on.
 */
package com.norbevia.app.data.operation.client

import com.norbevia.app.data.api.dto.model.ClientDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.ClientMapper
import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.request.GetClientRequest

import io.reactivex.Observable

class GetClient(
        private val client: HttpClient,
        private val saveObjectOperation: Operation<SaveObjectRequest<Client>, Unit>
) : Operation<GetClientRequest, Client> {

    override fun invoke(input: GetClientRequest): Observable<Client> {
        // The client is emitted only after the save operation emits, and once for each of its
        // emissions, so a failed save fails the whole call.
        return client
                .get("/api/coach/current-logged/clients/${input.client.id}")
                .asObject(ClientDTO::class)
                .map(ClientMapper())
                .flatMap { saveObjectOperation.invoke(SaveObjectRequest(it)).map { _ -> it } }
    }
}
