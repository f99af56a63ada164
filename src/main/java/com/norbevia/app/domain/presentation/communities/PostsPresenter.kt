/*
 * Connects the posts screen's event streams to like, delete and edit operations, and routes option
 * and resource taps to view methods. A configuration fetched once per subscription fills a
 * BehaviorSubject, and the like and pin handlers read its latest id synchronously. Until that
 * configuration arrives, likes are dropped and pins send a null user id. Pinning and unpinning
 * both resend the whole post through the edit operation and then refresh the view.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.LikeInfo
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.request.AddLikeToPostRequest
import com.norbevia.app.domain.structure.request.AddPostRequest
import com.norbevia.app.domain.structure.request.DeletePostRequest
import com.norbevia.app.domain.structure.request.RemoveLikeFromPostRequest
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class PostsPresenter(
        private val getConfigurationOperation: Operation<Unit, Configuration>,
        private val addLikeToPostOperation: Operation<AddLikeToPostRequest, LikeInfo>,
        private val removeLikeFromPostOperation: Operation<RemoveLikeFromPostRequest, Unit>,
        private val deletePostOperation: Operation<DeletePostRequest, Unit>,
        private val editPostOperation: Operation<AddPostRequest, Unit>
) : Presenter<PostsView>() {

    override fun onSubscribed(view: PostsView) {
        // Shared by the configuration, like and pin handlers; its value stays null until the first
        // configuration is pushed.
        val currentConfiguration = BehaviorSubject.create<Configuration>()

        subscribeToConfiguration(view, currentConfiguration)
        subscribeToLikes(view, currentConfiguration)
        subscribeToPresentOptions(view)
        subscribeToDeletePost(view)
        subscribeToResource(view)
        subscribeToPinPosts(view, currentConfiguration)
        subscribeToUnpinPosts(view)
    }

    private fun subscribeToUnpinPosts(view: PostsView) {
        view.onUnpinPost
                .map {
                    // map is used only for its side effect: each unpin event starts its own edit
                    // subscription, with pinned set to false and no user id.
                    changePinPostState(it, view, false, null)
                }
                .subscribe()
                .disposedBy(view)
    }

    private fun subscribeToPinPosts(view: PostsView, currentConfiguration: BehaviorSubject<Configuration>) {
        view.onPinPost
                .map {
                    // For example, a configuration id of 42 becomes user id 42; before any
                    // configuration arrives this is null.
                    changePinPostState(it, view, true, currentConfiguration.value?.id?.toInt())
                }
                .subscribe()
                .disposedBy(view)
    }

    /**
     * Builds an edit request from the post's own fields and changes only the pinned flag and the
     * user id, so every other value sent is the post's current one.
     */
    private fun changePinPostState(post: Post, view: PostsView, isPinned: Boolean, userId: Int?) {
        view.setLoading(true)

        // Resources are reduced to their URLs; a post with null resources sends null, not an empty
        // list.
        val urls = post.resources?.map { resource -> resource.url }
        editPostOperation(AddPostRequest(
                post.id,
                post.userId,
                post.communityPostId,
                post.communityId,
                post.description,
                urls,
                !post.isPost,
                isPinned,
                userId
        )).runWith(view, true, true, false)
                .map {
                    view.setLoading(false)
                    view.refreshPosts()
                }.subscribe()
                .disposedBy(view)
    }

    /**
     * Chooses one of four option sets from ownership and role. For example, a post the user does
     * not own, opened by a client, gets displayOptionsForClientsOnPublicPosts.
     */
    private fun subscribeToPresentOptions(view: PostsView) {
        view.optionsTrigger
                .map { postToShowOptions ->
                    if (postToShowOptions.isOwner) {
                        if (view.isClient()) {
                            view.displayOptionsForClient(postToShowOptions)
                        } else {
                            view.displayOptionsForCoach(postToShowOptions)
                        }
                    } else {
                        if (view.isClient()) {
                            view.displayOptionsForClientsOnPublicPosts(postToShowOptions)
                        } else {
                            view.displayOptionsForCoachesOnPublicPosts(postToShowOptions)
                        }
                    }
                }.subscribe()
                .disposedBy(view)
    }

    private fun subscribeToDeletePost(view: PostsView) {
        view.deletePostTrigger
                .flatMap { postToDelete ->
                    view.setLoading(true)
                    // flatMap lets several deletions run at once. Only the post id is sent, and
                    // the view is told about the deletion after the operation emits.
                    deletePostOperation(DeletePostRequest(postToDelete.id))
                        .runWith(view, true, true, false)
                        .map {
                            view.setLoading(false)
                            view.onPostDelete()
                        }
                }
                .subscribe()
                .disposedBy(view)
    }

    private fun subscribeToResource(view: PostsView) {
        view.resourceClickTrigger
                .map { resource -> if (resource.isVideo) view.presentVideo(resource) else view.presentImage(resource) }
                .subscribe()
                .disposedBy(view)
    }

    private fun subscribeToLikes(view: PostsView, currentConfiguration: BehaviorSubject<Configuration>) {
        view.likeClickTrigger
                .flatMap {
                    // Without a configuration id, the event maps to Observable.empty, so the click
                    // does nothing.
                    currentConfiguration.value?.id?.let { id ->
                        if (!it.liked) {
                            // For an unliked post, a like is added, and the returned LikeInfo is
                            // stored on the post so a later click can remove it by id.
                            addLikeToPostOperation(AddLikeToPostRequest(id.toInt(), it.id))
                                    .runWith(view, true, true, false)
                                    .map { likeInfo -> it.likeInfo = likeInfo }
                        } else {
                            // If likeInfo or its id is null, this let yields null. The outer let
                            // then yields null too, and the elvis below turns it into an empty
                            // stream. The empty map makes both branches Observable<Unit>.
                            it.likeInfo?.id?.let { likeId ->
                                removeLikeFromPostOperation(RemoveLikeFromPostRequest(likeId))
                                        .runWith(view, true, true, false)
                                        .map {  }
                            }
                        }
                    } ?: Observable.empty()
                }
                .subscribe()
                .disposedBy(view)
    }

    /**
     * Each configuration emitted is pushed into the subject, replacing the value the handlers
     * read.
     */
    private fun subscribeToConfiguration(view: PostsView, currentConfiguration: BehaviorSubject<Configuration>) {
        getConfigurationOperation(Unit)
                .handleWith(view)
                .subscribe(currentConfiguration::onNext)
                .disposedBy(view)
    }
}
