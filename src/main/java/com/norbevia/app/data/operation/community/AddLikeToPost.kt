/*
 * Records a like by posting the user id and the post id, then maps the server's reply into a
 * LikeInfo that holds the id of the like record the server returned.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.model.LikedPostDTO
import com.norbevia.app.data.api.dto.request.AddLikeToPostDTO
import com.norbevia.app.data.api.dto.request.AddLikeToPostRequestDTO
import com.norbevia.app.data.api.http.HttpClient
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.LikeInfo
import com.norbevia.app.domain.structure.request.AddLikeToPostRequest
import io.reactivex.Observable

class AddLikeToPost(
    private val client: HttpClient
) : Operation<AddLikeToPostRequest, LikeInfo> {
    override fun invoke(input: AddLikeToPostRequest): Observable<LikeInfo> {
        return client.postObject(
            "/api/community/current-logged/save_community_post_like",
            AddLikeToPostRequestDTO(
                AddLikeToPostDTO(
                    userId = input.userId,
                    postId = input.postId
                )
            )
        ).asObject(LikedPostDTO::class).map {
            // Only the id from the reply's result object is carried into LikeInfo, and every other
            // field of LikedPostDTO is dropped.
            LikeInfo(it.result.id)
        }
    }
}
