/*
 * Deletes a community by posting to the delete endpoint with the community id in the query string
 * and an empty-string body, then discards the text reply and emits Unit.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.DeleteCommunityRequest
import io.reactivex.Observable

class DeleteCommunity(
    private val client: HttpClient
) : Operation<DeleteCommunityRequest, Unit> {
    override fun invoke(input: DeleteCommunityRequest): Observable<Unit> {
        return client.postObject("/api/community/current-logged/delete_community?id=${input.id}", "")
            .asString()
            .map { Unit }
    }
}
