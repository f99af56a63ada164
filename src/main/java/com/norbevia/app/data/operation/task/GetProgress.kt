/*
 * Fetches progress either for the logged-in client or for one client seen by a coach. The request
 * subtype chooses the endpoint. The returned JSON array of ProgressListItemDTO is mapped item by
 * item and wrapped in a ProgressList.
 */
package com.norbevia.app.data.operation.task

import com.norbevia.app.data.api.dto.model.ProgressListItemDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.ProgressListItemMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.request.GetProgressRequest

import io.reactivex.Observable

class GetProgress(private val client: HttpClient) : Operation<GetProgressRequest, ProgressList> {
    override fun invoke(input: GetProgressRequest): Observable<ProgressList> {
        return client.get(getUrl(input))
                .asObject(Array<ProgressListItemDTO>::class)
                .map { it.toList().map(ProgressListItemMapper()) }
                .map(::ProgressList)
    }

    private fun getUrl(request: GetProgressRequest): String {
        return when (request) {
            is GetProgressRequest.Client -> "/api/progress"
            is GetProgressRequest.Coach -> "/api/coach/current-logged/clients/${request.clientId}/progress"
        }
    }
}
