/*
 * Removes a like by POSTing an empty body to an endpoint whose query holds the like's id, not the
 * post's. The text reply is mapped to Unit, so callers see only completion or error.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.RemoveLikeFromPostRequest

import io.reactivex.Observable

internal class RemoveLikeFromPost(private val client: HttpClient) : Operation<RemoveLikeFromPostRequest, Unit> {

    override fun invoke(input: RemoveLikeFromPostRequest): Observable<Unit> {
        return client.postObject(
            url = "/api/community/current-logged/delete_community_post_like?id=${input.likeId}",
            body = ""
        ).asString().map { }
    }
}
