package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.model.CommunityPostDTO
import com.norbevia.app.data.api.dto.model.CommunityPostListDTO
import com.norbevia.app.data.api.dto.model.CommunityPostWithCommentsDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.data.api.mapper.CommunityPostsMapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.CommunityPostsList
import com.norbevia.app.domain.structure.request.GetPostCommentsRequest
import io.reactivex.Observable

class GetPostComments(
    private val client: HttpClient
) : Operation<GetPostCommentsRequest, CommunityPostsList> {
    /**
     * Builds one flat list with the parent post first, followed by its comments in server order.
     */
    override fun invoke(input: GetPostCommentsRequest): Observable<CommunityPostsList> {
        return client.get("/api/community/current-logged/get_community_post_all_posts?id=${input.postId}")
            .asObject(CommunityPostWithCommentsDTO::class)
            .map {
                if (it.result != null) {
                    val comments = mutableListOf<CommunityPostDTO>()
                    // The parent is flagged as a post and each comment as not a post, so the
                    // mapper can render them differently. The parent goes in without its
                    // community_posts, so the mapper does not list its comments again as a summary.
                    comments.add(it.result.copy(community_posts = null).apply { isPost = true })
                    it.result.community_posts?.forEach { comment ->
                        comment?.isPost = false
                        // Null entries in the comment array are skipped rather than failing the
                        // mapping.
                        comment?.let { nonNullComment -> comments.add(nonNullComment) }
                    }
                    CommunityPostListDTO(comments.toTypedArray()).map(CommunityPostsMapper(input.userId))
                } else {
                    // A missing result yields a list holding null instead of an error.
                    CommunityPostsList(null)
                }
            }
    }
}
