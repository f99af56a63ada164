/*
 * Saves a community post or a comment by copying the request's fields into a PostDTO and posting
 * it. The response body is read as text and discarded, so callers learn only that the call
 * finished.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.request.AddPostRequestDTO
import com.norbevia.app.data.api.dto.request.PostDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.request.AddPostRequest
import io.reactivex.Observable

class AddPost(
    private val client: HttpClient
) : Operation<AddPostRequest, Unit> {
    override fun invoke(input: AddPostRequest): Observable<Unit> {
        val postId = input.id
        // postCommentPostId is filled only for comment posts. With isCommentPost true and postId
        // 42, the DTO links to post 42; otherwise the link is null even when postId is set.
        val commentPostId = if (input.isCommentPost) input.postId else null
        return client
            .postObject(
                "/api/community/current-logged/save_community_post",
                AddPostRequestDTO(
                    PostDTO(
                        communityId = input.communityId,
                        userId = input.userId,
                        description = input.description,
                        postId = postId,
                        imageUrls = input.imageUrls,
                        postCommentPostId = commentPostId,
                        isPinned = input.isPinned,
                        pinnedBy = input.pinnedBy,
                        chosenMembersId = input.coachMemberIds,
                        chosenMembersMentionId = input.mentionMemberIds,
                        communityMention = input.communityMention,
                    )
                )
            )
            .asString()
            .map { Unit }
    }
}
