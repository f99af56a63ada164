/*
 * Declares the comments screen's contract with its presenter. It offers streams for sending
 * comments, picking images or GIFs, uploading and removing photos and editing mentions, plus
 * callbacks to show pickers, images, progress and mention suggestions and to reload the list.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource

import io.reactivex.Observable

interface CommentsPostView : View {

    val community: CommunityList.Community?
    val onSendMessageTrigger: Observable<PostCommentDTO>
    val onImageSelectTrigger: Observable<Post>
    val onGifSelectTrigger: Observable<Post>
    val onGifResourceSelected: Observable<PostResource>
    val uploadPhotoTrigger: Observable<String>
    val removePhotoTrigger: Observable<PhotoToRemove>
    val onMentionClick: Observable<UserMentionDTO>
    val onMentionUpdate: Observable<UserMention>
    val onMentionDelete: Observable<UserMention>
    /**
     * Emits a nullable Post, so subscribers must handle an absent post.
     */
    val onPickImage: Observable<Post?>
    fun presentImages(resources: List<PostResource>)
    /**
     * Called without arguments, it reloads with nexPage false and resetPages true.
     */
    fun reload(nexPage: Boolean = false, resetPages:Boolean = true)
    fun presentImagePicker()
    fun presentGifPicker()
    fun finishedToLoadResource()
    fun notifyProgress(current: Long, total: Long)
    fun configureUserMentions(filter: List<CommunityUser>)
}
