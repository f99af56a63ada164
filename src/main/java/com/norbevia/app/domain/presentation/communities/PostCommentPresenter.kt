/*
 * Drives a comment composer screen. On subscribe it creates one set of BehaviorSubjects per
 * screen: the attached resource, the local profile, the accumulated mentions, the community's
 * coaches and upload progress. It then wires each view event stream to read or update them.
 * Sending combines the send trigger with the profile into an AddPostRequest and posts it. After a
 * successful post it clears mentions and attachments and reloads the view. Every view subscription
 * except the progress one is tied to the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.combineLatest
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.presentation.mentions.MentionsHandler
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.CommunityUsersList
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.AddPostRequest
import com.norbevia.app.domain.structure.request.GetCommunityUsersRequest
import com.norbevia.app.domain.structure.request.UploadFileRequest
import com.norbevia.app.domain.structure.request.UploadPath

import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

class PostCommentPresenter(
    private val addPostOperation: Operation<AddPostRequest, Unit>,
    private val getLocalProfile: Operation<Unit, UserProfile>,
    private val addPostResourceOperation: Operation<UploadFileRequest, PostResource>,
    private val getCommunityUsersList: Operation<GetCommunityUsersRequest, CommunityUsersList>,
    val mentionsHandler: MentionsHandler
) : Presenter<CommentsPostView>() {
    //region Lifecycle
    override fun onSubscribed(view: CommentsPostView) {
        onScreenStarted(view)
    }
    //endregion

    private fun onScreenStarted(view: CommentsPostView) {
        // The attachment list only ever holds zero or one item, because updatePhotos replaces the
        // whole list and removal drops the first element.
        val postResourceToUpload = BehaviorSubject.create<List<PostResource>>()
        val currentProfile = BehaviorSubject.create<UserProfile>()
        val userMentions = BehaviorSubject.create<List<UserMention>>()
        val communityUsers = BehaviorSubject.create<List<CommunityUser>>()
        // Progress pairs are pushed by the upload operation through the UploadFileRequest and
        // forwarded unchanged to notifyProgress.
        val uploadSubject = BehaviorSubject.create<Pair<Long, Long>>()

        subscribeToUploadPhoto(view, postResourceToUpload, uploadSubject)
        subscribeToRemovePhoto(view, postResourceToUpload)
        subscribeToUserInformation(view, currentProfile)
        // With no community on the view, no users are requested, so communityUsers never gets a
        // value and coach ids stay null when sending.
        subscribeToUserMentions(view.community?.id, view, communityUsers)
        subscribeToGifSelection(view, postResourceToUpload)
        subscribeToPickImage(view)
        subscribeToSelectGif(view)

        view.onMentionDelete
            .map { mention ->
                val mentions = userMentions.value ?: arrayListOf()
                // Every entry with the deleted mention's id is removed. Duplicates appended by
                // onMentionUpdate disappear together.
                val newMentions = mentions.filter { it.id != mention.id }
                userMentions.onNext(newMentions)
            }
            .subscribe()
            .disposedBy(view)

        view.onMentionUpdate
            .map { mention ->
                val mentions = userMentions.value ?: arrayListOf()
                // Appends without checking for an existing id, so mentioning the same user twice
                // stores two entries.
                val newMentions = mentions + mention
                userMentions.onNext(newMentions)
            }
            .subscribe()
            .disposedBy(view)
        subscribeToSendMessage(view, currentProfile, postResourceToUpload, userMentions, communityUsers)
    }

    private fun subscribeToUserMentions(
        communityId: Int?,
        view: CommentsPostView,
        communityUsers: BehaviorSubject<List<CommunityUser>>
    ) {
        // A null community id skips the lookup entirely; the send path then treats coach ids as
        // null.
        if (communityId == null) return

        getCommunityUsersList(GetCommunityUsersRequest(communityId))
            .runWith(view, true, false, true)
            .map { users ->
                val coachList = users.items.filter { it.isCoach }
                communityUsers.onNext(coachList)

                view.configureUserMentions(users.items)
            }
            .subscribe()
            .disposedBy(view)
    }

    //region Private Members
    private fun subscribeToSendMessage(
        view: CommentsPostView,
        currentProfile: BehaviorSubject<UserProfile>,
        photoToUpload: BehaviorSubject<List<PostResource>>,
        userMentions: BehaviorSubject<List<UserMention>>,
        communityUsers: BehaviorSubject<List<CommunityUser>>
    ) {
        view.onSendMessageTrigger.combineLatest(currentProfile) { postComment, profile ->
            val coachIds = communityUsers.value?.map { it.id }

            // A resource attached to the comment itself takes priority. Otherwise, for a new
            // comment, only the first uploaded or selected item is sent, and an empty list gives
            // null rather than an empty list; an edit sends only what its preview shows.
            val resources = postComment.resource?.let {
                listOf(it.url)
            } ?: photoToUpload.value?.takeUnless { postComment.editMode }?.let {
                if (it.isNotEmpty()) listOf(it.first().url) else null
            }

            // A new comment on a post that has a communityPostId is attached to that id; anything
            // else uses post.id. For example, communityPostId 42 and id 7 give postId 42 for a new
            // comment and 7 for an edit.
            val addingCommentId = when {
                !postComment.editMode && postComment.post.communityPostId != null -> {
                    postComment.post.communityPostId!!
                }
                else -> postComment.post.id
            }

            // Only edits carry the comment's own id, so the request updates that comment instead
            // of creating one.
            val postCommentId = if (postComment.editMode) {
                postComment.post.id
            } else null

            // If no mention event has happened yet, the raw content is sent unprocessed. After a
            // send the subject holds an empty list, so processing still runs.
            val processedContent = userMentions.value?.let { mentions ->
                mentionsHandler.processMentions(mentions, postComment.content)
            } ?: postComment.content

            // All mention fields are derived from the processed text rather than the stored
            // mentions. Mentions deleted from the text do not produce ids.
            AddPostRequest(
                id = postCommentId,
                userId = profile.id.toInt(),
                postId = addingCommentId,
                communityId = postComment.post.communityId,
                description = processedContent,
                imageUrls = resources,
                isCommentPost = true,
                mentionMemberIds = mentionsHandler.extractMentionIds(processedContent, coachIds),
                communityMention = mentionsHandler.hasCommunityMention(processedContent),
                coachMemberIds = mentionsHandler.extractCoachMentionIds(processedContent, coachIds)
            )
        }
            .flatMap { postComment ->
                view.setLoading(true)
                // The loading indicator is shown before the request starts and is turned off only
                // in the success handler below.
                addPostOperation(postComment).runWith(view, true, false, true)
            }.subscribe {
                // Reset so the next comment does not inherit this comment's mentions or
                // attachment.
                userMentions.onNext(emptyList())
                photoToUpload.onNext(emptyList())
                view.setLoading(false)
                view.reload()
            }
            .disposedBy(view)
    }

    private fun subscribeToSelectGif(view: CommentsPostView) {
        view.onGifSelectTrigger
            .map {
                // The trigger's value is ignored; each emission opens the GIF picker once.
                view.presentGifPicker()
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun subscribeToPickImage(view: CommentsPostView) {
        view.onPickImage
            .map {
                // Each emission opens the image picker; the picked image comes back through
                // uploadPhotoTrigger.
                view.presentImagePicker()
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun subscribeToGifSelection(
        view: CommentsPostView,
        photoToUpload: BehaviorSubject<List<PostResource>>,
    ) {
        // A chosen GIF replaces any current attachment, exactly as a finished upload does.
        view.onGifResourceSelected
            .map { resource ->
                updatePhotos(photoToUpload, resource, view)
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun subscribeToUserInformation(
        view: CommentsPostView,
        currentProfile: BehaviorSubject<UserProfile>
    ) {
        // The profile is loaded once per screen start, and its id becomes the request's userId.
        getLocalProfile(Unit).runWith(view, true, false, true).map { profile ->
            currentProfile.onNext(profile)
        }.subscribe().disposedBy(view)
    }

    private fun subscribeToUploadPhoto(
        view: CommentsPostView,
        postResourceToUpload: BehaviorSubject<List<PostResource>>,
        uploadSubject: BehaviorSubject<Pair<Long, Long>>
    ) {
        // Each progress pair is passed straight through, first value then second, to
        // notifyProgress.
        uploadSubject.map {
            view.notifyProgress(it.first, it.second)
        }.subscribe()

        // flatMap lets several uploads run at once. Each finished upload replaces the attachment,
        // so the last one to complete is the one kept.
        view.uploadPhotoTrigger
            .flatMap { imageUri ->
                val uploadInfo = UploadFileRequest(
                    imageUri,
                    UploadPath.organization_communities.name,
                    uploadSubject
                )

                addPostResourceOperation(uploadInfo).runWith(view, true, false, true)
                    .map {
                        updatePhotos(postResourceToUpload, it, view)
                        view.finishedToLoadResource()
                    }
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun updatePhotos(
        postResourceToUpload: BehaviorSubject<List<PostResource>>,
        postResource: PostResource,
        view: CommentsPostView
    ) {
        // Replaces rather than appends, keeping a single attachment and showing the same one-item
        // list in the preview.
        postResourceToUpload.onNext(listOf(postResource))
        view.presentImages(listOf(postResource))
    }

    private fun subscribeToRemovePhoto(
        view: CommentsPostView,
        postResourceToUpload: BehaviorSubject<List<PostResource>>
    ) {
        // Removal is ignored until some resource has been attached, because withLatestFrom needs a
        // value in the subject. With one item, drop(1) empties the list and clears the preview.
        view.removePhotoTrigger.withLatestFrom(
            postResourceToUpload,
            BiFunction { _: Any, photos: List<PostResource> ->
                val newImages = photos.drop(1)
                postResourceToUpload.onNext(newImages)
                view.presentImages(newImages)
            }
        ).subscribe().disposedBy(view)
    }
    //endregion
}
