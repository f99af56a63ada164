/*
 * Declares the add-post screen's contract with its presenter. It offers streams for posting,
 * editing, mention search, GIF choice and photo add/remove, read-only community and post context,
 * and callbacks to show the profile, mode, upload progress, mention suggestions and images.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource

import io.reactivex.Observable

interface AddPostView : View {
    val postTrigger: Observable<PostId>
    val editPostTrigger: Observable<Post>
    /**
     * A plain list rather than a stream, so reading it yields the mentions present at that moment.
     */
    val mentionsTrigger: List<UserMention>
    val searchValueTrigger: Observable<String>
    val onGifResourceSelected: Observable<PostResource>
    val uploadPhotoTrigger: Observable<String>
    val removePhotoTrigger: Observable<PhotoToRemove>

    val community: CommunityList.Community?
    val post: Post?
    fun setSubmitEnabled(enabled: Boolean)
    fun presentProfile(name: String, iconUrl: String?)
    fun presentCreationMode()
    fun presentEditMode()

    fun notifyProgress(current: Long, total: Long)
    fun configureUserMentions(items: List<CommunityUser>)
    fun showAddPhoto()
    fun hideAddPhoto()
    fun presentImages(postResources: List<PostResource>)
    fun close()
}
