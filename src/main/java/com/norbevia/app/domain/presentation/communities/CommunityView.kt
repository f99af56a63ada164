/*
 * Community feed contract: the community, a reload trigger, pinned toggles and report, comment and
 * edit clicks come in; refresh control, posts, invitations, report, comments and edit screens go
 * out.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.Post
import io.reactivex.Observable

interface CommunityView : View {
    /**
     * May be null, and showComments passes it on as it is.
     */
    val community: CommunityList.Community?
    val reloadTrigger: Observable<PostRequest>
    /**
     * Emits whether the pinned posts block is open.
     */
    val onPinnedPostsClick: Observable<Boolean>?
    val reportPostClickTrigger: Observable<Post>
    /**
     * Comment and edit clicks each carry the post they act on.
     */
    val commentClickTrigger: Observable<Post>
    val editPostClickTrigger: Observable<Post>

    fun presentSwipeRefresh()
    fun hideSwipeRefresh()
    /**
     * Rows mix plain posts, footers, the pinned header and label sections, and each row holds its
     * post.
     */
    fun showPosts(posts: List<CommunityPostItem>)
    fun showInviteToPost()
    fun showReportPost(post: Post)
    fun showComments(post: Post, community: CommunityList.Community?)
    fun displayEditPost(post: Post)
    fun editComment(post: Post)
}
