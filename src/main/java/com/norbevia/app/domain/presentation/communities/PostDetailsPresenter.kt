/*
 * Loads one post's comments together with the community list and shows the post with its community
 * on the view. Nothing runs unless the view supplies post details. Loading is shown before the two
 * operations are combined and cleared on each combined result.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.CommunityPostsList
import com.norbevia.app.domain.structure.request.GetPostCommentsRequest
import io.reactivex.rxkotlin.Observables

class PostDetailsPresenter(
        val getCommentsOperation: Operation<GetPostCommentsRequest, CommunityPostsList>,
        private val getCommunitiesOperation: Operation<Unit, CommunityList>
) : Presenter<PostDetailsView>() {

    override fun onSubscribed(view: PostDetailsView) {
        view.postDetailsDTO?.let { details ->
            val postCommentsRequest = GetPostCommentsRequest(
                    details.postId,
                    details.userId
            )

            view.setLoading(true)

            // combineLatest waits until both operations have emitted, then emits again whenever
            // either one emits, so presentDetails can run more than once.
            Observables.combineLatest(
                    getCommentsOperation(postCommentsRequest),
                    getCommunitiesOperation(Unit)
            ).runWith(view, true, true, true)
                    .subscribe { (communityPosts, communities) ->
                        view.setLoading(false)

                        // A null comments result shows the not-available state instead of details.
                        if (communityPosts != null) {
                            val post = communityPosts.items?.first()
                            // The community is matched by the DTO's communityId, not taken from
                            // the post.
                            val community = communities.items.first { it.id == details.communityId }
                            view.presentDetails(post, community)
                        } else {
                            view.postsNotAvailable()
                        }
                    }
                    .disposedBy(view)
        }
    }
}
