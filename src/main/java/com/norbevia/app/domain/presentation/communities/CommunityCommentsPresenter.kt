/*
 * Loads the comments of a post and shows them in the view, driven by the view's reload trigger.
 * Each subscription builds its own four BehaviorSubjects, so no state is shared between views. The
 * configuration operation fills one subject, and each trigger turns the post id and the
 * configuration id into a comments request. The request shows the refresh spinner and runs the
 * comments operation. Its result passes through a list subject, which hides the spinner, then an
 * items subject, which maps posts to list items for the view.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.CommunityPostsList
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.toOptional
import com.norbevia.app.domain.structure.request.AddPostRequest
import com.norbevia.app.domain.structure.request.GetPostCommentsRequest
import io.reactivex.subjects.BehaviorSubject

class CommunityCommentsPresenter(
    val getCommentsOperation: Operation<GetPostCommentsRequest, CommunityPostsList>,
    val getConfigurationOperation: Operation<Unit, Configuration>,
    val addPostOperation: Operation<AddPostRequest, Unit>
) : Presenter<CommunityCommentView>() {

    override fun onSubscribed(view: CommunityCommentView) {
        val itemsSubject = BehaviorSubject.create<List<Post>>()
        val listSubject = BehaviorSubject.create<CommunityPostsList>()
        val reload = BehaviorSubject.create<GetPostCommentsRequest>()
        val currentConfiguration = BehaviorSubject.create<Configuration>()

        // Started before the trigger wiring because a trigger that fires while no configuration
        // has arrived yet finds a null value and is dropped without a request.
        subscribeToUsersConfiguration(view, currentConfiguration)
        subscribeToLoadComments(listSubject, itemsSubject, view, reload, currentConfiguration)
    }

    private fun subscribeToUsersConfiguration(
        view: CommunityCommentView,
        currentConfiguration: BehaviorSubject<Configuration>
    ) {
        getConfigurationOperation.invoke(Unit).handleWith(view)
            .subscribe { configuration ->
                currentConfiguration.onNext(configuration)
            }
            .disposedBy(view)
    }

    private fun subscribeToLoadComments(
        listSubject: BehaviorSubject<CommunityPostsList>,
        itemsSubject: BehaviorSubject<List<Post>>,
        view: CommunityCommentView,
        reload: BehaviorSubject<GetPostCommentsRequest>,
        currentConfiguration: BehaviorSubject<Configuration>
    ) {
        // map is used for its side effect, so the spinner is hidden for every list, including one
        // whose items are null.
        listSubject.map {
            view.hideSwipeRefresh()
            it.items.toOptional()
        }.subscribe {
            // A list with null items (the post is gone) still hides the spinner but leaves the
            // shown comments unchanged.
            it.value?.let(itemsSubject::onNext)
        }
            .disposedBy(view)

        // Each request starts its own load, disposed with the view rather than by the next
        // request, so earlier loads keep running.
        reload.map {
            view.presentSwipeRefresh()
            getCommentsOperation.invoke(it).runWith(view, true, false, true)
                .subscribe {
                    // A null result emits nothing, so hideSwipeRefresh is not reached for it.
                    it?.let(listSubject::onNext)
                }
                .disposedBy(view)
        }.subscribe().disposedBy(view)

        // For a configuration id of 42 and a trigger with post id 7, this emits
        // GetPostCommentsRequest(7, 42), with the id passed through toInt().
        view.reloadTrigger.map { post ->
            currentConfiguration.value
                ?.id
                ?.let {
                    reload.onNext(
                        GetPostCommentsRequest(
                            post.id,
                            it.toInt()
                        )
                    )
                }
            Unit
        }.subscribe().disposedBy(view)

        // Every new items list replaces the shown comments in full.
        itemsSubject.subscribe {
            view.showComments(parsePosts(it))
        }.disposedBy(view)
    }

    private fun parsePosts(posts: List<Post>): List<CommunityPostItem> =
        ArrayList<CommunityPostItem>().apply {
            // Order is kept: each post becomes a PostItem when isPost is true, otherwise a
            // PostCommentItem.
            posts.map { post ->
                add(
                    if (post.isPost) {
                        PostItem(post)
                    } else {
                        PostCommentItem(post)
                    }
                )
            }
        }
}
