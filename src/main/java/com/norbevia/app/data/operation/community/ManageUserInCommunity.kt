/*
 * Adds or removes the logged-in user's membership in a community by POSTing an empty body to a URL
 * that carries both ids. The text reply is mapped to Unit, so the caller sees only completion or
 * error.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.ManageUserInCommunityRequest

import io.reactivex.Observable

internal class ManageUserInCommunity(private val client: HttpClient) : Operation<ManageUserInCommunityRequest, Unit> {

    override fun invoke(input: ManageUserInCommunityRequest): Observable<Unit> {
        return client.postObject(
            url = getUrl(input = input),
            body = ""
        ).asString().map {  }
    }

    // Joining and leaving a community use different endpoints with the same query parameters
    fun getUrl(input: ManageUserInCommunityRequest): String {
        val params = "user_id=${input.userId}&community_id=${input.communityId}"
        // For example, userId 5 and communityId 9 give user_id=5&community_id=9, with the values
        // inserted as they are.
        return if (input.joinCommunity) {
            "/api/community/current-logged/create_community_user?$params"
        } else {
            "/api/community/current-logged/delete_community_user?$params"
        }
    }
}
