/*
 * Comments screen contract: a reload trigger carrying a post comes in; swipe refresh control and
 * the comment rows, typed as CommunityPostItem, go out.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Post
import io.reactivex.Observable

interface CommunityCommentView : View {
    /**
     * Emits the post whose comments are reloaded.
     */
    val reloadTrigger: Observable<Post>

    fun presentSwipeRefresh()
    fun hideSwipeRefresh()
    fun showComments(posts: List<CommunityPostItem>)
}
