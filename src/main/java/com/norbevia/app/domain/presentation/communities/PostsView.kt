/*
 * Per-post actions contract: like, options, delete, pin, unpin, report and resource triggers each
 * carry the post or resource they act on.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import io.reactivex.Observable

interface PostsView : View {
    val likeClickTrigger: Observable<Post>
    val optionsTrigger: Observable<Post>
    val deletePostTrigger: Observable<Post>
    val onPinPost: Observable<Post>
    val onUnpinPost: Observable<Post>
    val resourceClickTrigger: Observable<PostResource>
    val reportPostClickTrigger: Observable<Post>

    /**
     * Its result can choose among the four displayOptions calls below, which are split by client
     * or coach and by public posts.
     */
    fun isClient(): Boolean
    fun displayOptionsForClient(post: Post)
    fun displayOptionsForCoach(post: Post)
    fun displayOptionsForClientsOnPublicPosts(post: Post)
    fun displayOptionsForCoachesOnPublicPosts(post: Post)
    fun onPostDelete()
    fun refreshPosts()
    /**
     * Image and video resources each have their own presentation call.
     */
    fun presentImage(resource: PostResource)
    fun presentVideo(resource: PostResource)
    fun close()
}
