/*
 * Deletes a community post by posting to the delete endpoint with the post id as a query parameter
 * and an empty-string body, then turns the discarded text reply into Unit.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.DeletePostRequest
import io.reactivex.Observable

class DeletePost(
    private val client: HttpClient
) : Operation<DeletePostRequest, Unit> {
    override fun invoke(input: DeletePostRequest): Observable<Unit> {
        return client.postObject("/api/community/current-logged/delete_community_post?id=${input.postId}", "")
            .asString()
            .map { Unit }
    }
}
