/*
 * Fetches one page of a community's posts, passing the community id, page and take in the query
 * string, and maps the parsed list to domain posts for the given user.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.model.CommunityPostListDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.CommunityPostsMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.CommunityPostsList
import com.norbevia.app.domain.structure.request.GetCommunityPostsRequest
import io.reactivex.Observable

class GetCommunityPosts(
    private val client: HttpClient
) : Operation<GetCommunityPostsRequest, CommunityPostsList> {

    override fun invoke(input: GetCommunityPostsRequest): Observable<CommunityPostsList> {
        return client.get("/api/community/current-logged/get_community_posts_with_summary?community_id=${input.id}&page=${input.page}&take=${input.take}")
            .asObject(CommunityPostListDTO::class)
            .map {
                // Each entry in the page is flagged as a post before mapping, as GetPostComments
                // does for a parent post. A null result skips this step and still reaches the
                // mapper.
                it.result?.forEach { post -> post.isPost = true }
                it.map(CommunityPostsMapper(userId = input.userId))
            }
    }
}
