/*
 * Connects a community screen's user events to the post and configuration operations and renders
 * the results as a flat list of display items. Each subscription creates its own BehaviorSubjects
 * for the configuration, all loaded posts, the pinned subset, the current page and whether the
 * pinned section is expanded. Reloads read those subjects' latest values, so fetching only happens
 * once the configuration has arrived. parsePosts turns the post list, where each post entry is
 * followed by its comment entries, into section, post, comment and footer items.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.CommunityPostsList
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.request.GetCommunityPostsRequest
import io.reactivex.functions.BiFunction
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class CommunityPresenter(
    private val getPostsOperation: Operation<GetCommunityPostsRequest, CommunityPostsList>,
    private val getConfigurationOperation: Operation<Unit, Configuration>
) :
    Presenter<CommunityView>() {

    override fun onSubscribed(view: CommunityView) {
        val currentConfiguration = BehaviorSubject.create<Configuration>()
        val pinnedPosts = BehaviorSubject.create<List<Post>>()
        val posts = BehaviorSubject.create<List<Post>>()
        val pagination = BehaviorSubject.create<Int>()
        val pinnedState = BehaviorSubject.create<Boolean>()

        // Emits the loaded configuration into currentConfiguration; the reload stream reads only
        // its latest value, so reloads arriving before this stay unanswered.
        getConfigurationOperation.invoke(Unit)
            .handleWith(view)
            .subscribe {
                currentConfiguration.onNext(it)
            }
            .disposedBy(view)

        // Seeds page 1 before the reload stream subscribes, so the non-null assertion on
        // pagination.value in the request holds.
        pagination.onNext(1)

        // The pinned section starts expanded; parsePosts callers assert pinnedState.value is
        // non-null.
        pinnedState.onNext(true)

        subscribeToPosts(view, currentConfiguration, pagination, posts, pinnedPosts, pinnedState)

        subscribeToComments(view)
        subscribeToEditPost(view)
        subscribeToReportPost(view)

        // Each toggle stores the new expansion state and subscribes to the latest posts and pinned
        // lists, re-rendering whenever either changes.
        view.onPinnedPostsClick?.map {
            pinnedState.onNext(it)
            Observable.combineLatest(
                posts,
                pinnedPosts,
                BiFunction { posts: List<Post>, pinnedPosts: List<Post> ->
                    view.showPosts(
                        parsePosts(
                            posts,
                            pinnedPosts,
                            pinnedState.value!!
                        )
                    )
                }
            ).subscribe().disposedBy(view)
        }?.subscribe()?.disposedBy(view)
    }

    private fun subscribeToReportPost(view: CommunityView) {
        view.reportPostClickTrigger
            .map { view.showReportPost(it) }
            .subscribe()
            .disposedBy(view)
    }

    private fun subscribeToPosts(
        view: CommunityView,
        currentConfiguration: BehaviorSubject<Configuration>,
        pagination: BehaviorSubject<Int>,
        posts: BehaviorSubject<List<Post>>,
        pinnedPosts: BehaviorSubject<List<Post>>,
        pinnedState: BehaviorSubject<Boolean>
    ) {
        view.reloadTrigger
            .flatMap { postInfo ->
                view.presentSwipeRefresh()
                // A reset returns to page 1; fetchMore then advances from the current page, so
                // setting both requests page 2.
                if (postInfo.resetPages) {
                    pagination.onNext(1)
                }
                if (postInfo.fetchMore) {
                    adjustPagination(pagination, postInfo)
                }
                // The user id comes from the configuration; with no configuration yet, the trigger
                // maps to an empty Observable and nothing is requested or shown.
                currentConfiguration.value?.id?.let { userId ->
                    getPostsOperation.invoke(
                        GetCommunityPostsRequest(
                            postInfo.communityId,
                            userId.toInt(),
                            pagination.value!!
                        )
                    )
                        .runWith(view, true, false, true)
                        .map { fetchedPosts ->
                            view.hideSwipeRefresh()
                            // On fetchMore, fetched items are appended: 10 loaded plus 10 fetched
                            // gives 20. On reset, they replace the list. If the response has no
                            // items, newPosts is null, the stored list is kept and the invite is
                            // shown.
                            val newPosts = posts.value?.let { communityPosts ->
                                if (!postInfo.resetPages) {
                                    fetchedPosts.items?.let { items -> communityPosts + items }
                                } else {
                                    fetchedPosts.items
                                }
                            } ?: run {
                                fetchedPosts.items
                            }

                            newPosts?.let { posts.onNext(it) }

                            // Pinned posts are filtered from the whole accumulated list, not just
                            // the latest page.
                            val newPinnedPosts = newPosts?.filter { post -> post.isPinned }

                            newPinnedPosts?.let { pinnedPosts.onNext(it) }

                            if (newPosts.isNullOrEmpty()) {
                                view.showInviteToPost()
                            } else {
                                view.showPosts(parsePosts(newPosts, newPinnedPosts, pinnedState.value!!))
                            }
                        }
                } ?: Observable.empty()
            }
            .subscribe()
            .disposedBy(view)
    }

    /**
     * Example with no pinned posts and [P1, C1, P2]: PostItem(P1), PostCommentItem(C1),
     * PostFooter(P1), PostItem(P2), PostFooter(P2).
     */
    internal fun parsePosts(posts: List<Post>, pinnedPosts: List<Post>?, isExpanded: Boolean): List<CommunityPostItem> {
        val result: MutableList<CommunityPostItem> = ArrayList()
        if (pinnedPosts.isNullOrEmpty().not()) {
            // Both the collapsible header and the label use the first pinned entry; the pinned
            // items go between them only when expanded.
            result.add(ExpansibleSection(pinnedPosts!![0]))
            if (isExpanded) {
                handlePinnedPosts(result, pinnedPosts, posts)
            }
            result.add(LabelSection(pinnedPosts[0]))
        }
        var currentPost: Post? = null
        // Pinned entries are skipped here since they appear in the pinned section; position is the
        // index of the next entry, used to look ahead.
        posts.forEachIndexed { index, post ->
            val position = index + 1
            if (post.isPinned.not()) {
                if (post.isPost) {
                    result.add(PostItem(post))
                    currentPost = post
                } else if (post.isPost.not()) {
                    result.add(PostCommentItem(post))
                }
                // The look-ahead checks the next entry even if it is pinned. A comment whose post
                // was pinned has no currentPost, so it gets no footer.
                if (position == posts.size || posts[position].isPost) {
                    currentPost?.let { PostFooter(it) }?.let { result.add(it) }
                    currentPost = null
                }
            }
        }
        return result
    }

    private fun handlePinnedPosts(
        result: MutableList<CommunityPostItem>,
        pinnedPosts: List<Post>,
        posts: List<Post>
    ) {
        pinnedPosts.forEachIndexed { index, post ->
            if (post.isPost) {
                result.add(PostItem(post))
            } else {
                result.add(PostCommentItem(post))
            }
            // A footer closes a pinned post's group once the next pinned entry starts a new post or
            // the pinned list ends.
            if (isNextItemAPost(index, pinnedPosts) || isLastItem(pinnedPosts, index)) {
                result.add(PostFooter(post))
            }
        }
    }

    /**
     * True for the last index of the list.
     */
    private fun isLastItem(
        posts: List<Post>,
        index: Int
    ) = index + 1 == posts.size

    private fun isNextItemAPost(
        index: Int,
        posts: List<Post>
    ) =
        index + 1 < posts.size && posts[index + 1].isPost

    /**
     * Adds one to the current page; if the subject held no value, nothing changes.
     */
    private fun adjustPagination(pagination: BehaviorSubject<Int>, postInfo: PostRequest) {
        pagination.value?.let {
            pagination.onNext(
                it + 1
            )
        }
    }

    private fun subscribeToComments(view: CommunityView) {
        // Opens comments for the clicked item together with the view's current community.
        view.commentClickTrigger.map {
            view.showComments(it, view.community)
        }
            .subscribe()
            .disposedBy(view)
    }

    private fun subscribeToEditPost(view: CommunityView) {
        view.editPostClickTrigger
            .map {
                // Post entries open the post editor; every other entry is edited as a comment.
                if (it.isPost) {
                    view.displayEditPost(it)
                } else {
                    view.editComment(it)
                }
            }
            .subscribe().disposedBy(view)
    }

}
