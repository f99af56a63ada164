/*
 * Drives the screen that creates or edits a community post by wiring the view's event streams to
 * the injected operations. onSubscribed builds BehaviorSubjects that the helper methods share: the
 * attached resources, the current text, the local profile, the coach users and the upload
 * progress. The edit and post flows read the latest of these values when their trigger fires.
 * Before a request is built, the text passes through mentionsHandler, and the resulting request
 * goes to addPostOperation. When that completes, the view stops loading and closes.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.presentation.mentions.MentionsHandler
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.CommunityUsersList
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.model.filterNotEmpty
import com.norbevia.app.domain.structure.model.toOptional
import com.norbevia.app.domain.structure.request.AddPostRequest
import com.norbevia.app.domain.structure.request.GetCommunityUsersRequest
import com.norbevia.app.domain.structure.request.UploadFileRequest
import com.norbevia.app.domain.structure.request.UploadPath
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

/**
 * Each Operation is invoked like a function with its request, and the stream it returns is run
 * through runWith against the view.
 */
class AddPostPresenter(
        val addPostOperation: Operation<AddPostRequest, Unit>,
        val getLocalProfile: Operation<Unit, UserProfile>,
        private val addPostResourceOperation: Operation<UploadFileRequest, PostResource>,
        private val getCommunityUsersList: Operation<GetCommunityUsersRequest, CommunityUsersList>,
        val mentionsHandler: MentionsHandler
) : Presenter<AddPostView>() {

    /**
     * The subjects are created again on every subscription, so attached photos and text do not
     * carry over to another view. presentationMode seeds them after the subscriptions are set up,
     * which still works because BehaviorSubjects replay their last value to withLatestFrom and
     * `.value` readers.
     */
    override fun onSubscribed(view: AddPostView) {
        val postResourceToUpload = BehaviorSubject.create<List<PostResource>>()
        val requestSubject = Optional.behaviorSubject<PostContent>()
        val currentProfile = BehaviorSubject.create<UserProfile>()
        val coaches = BehaviorSubject.create<List<CommunityUser>>()

        // Carries upload progress pairs from the upload request to view.notifyProgress.
        val uploadSubject = BehaviorSubject.create<Pair<Long, Long>>()

        subscribeToContentChange(view, requestSubject)

        subscribeToUserInformation(view, currentProfile)

        subscribeToUploadPhoto(view, postResourceToUpload, uploadSubject)

        subscribeToEditPost(view, postResourceToUpload, requestSubject, coaches)

        subscribeToPost(view, currentProfile, requestSubject, postResourceToUpload, coaches)

        subscribeToRemovePhoto(view, postResourceToUpload)

        presentationMode(view, postResourceToUpload, coaches)

        fetchProfileInfo(view)

        // A selected GIF is appended to the list directly, the same way a finished upload is,
        // without going through addPostResourceOperation.
        view.onGifResourceSelected
                .map {
                    updatePhotos(postResourceToUpload, it, view)
                }
                .subscribe().disposedBy(view)
    }

    private fun subscribeToUserMentions(
            communityId: Int,
            view: AddPostView,
            coaches: BehaviorSubject<List<CommunityUser>>
    ) {
        // The fetched users are split two ways. Members feed mention suggestions, and coaches are
        // stored for coach-mention extraction. Until this completes, coaches has no value and both
        // submit flows pass a null id list.
        getCommunityUsersList(GetCommunityUsersRequest(communityId))
                .runWith(view, true, false, true)
                .map {
                    val users = it.items
                    view.configureUserMentions(users.filter { it.isInCommunity })
                    coaches.onNext(users.filter { it.isCoach })
                }
                .subscribe().disposedBy(view)
    }

    private fun fetchProfileInfo(view: AddPostView) {
        getLocalProfile(Unit)
                .runWith(view, true, false, false)
                .map {
                    view.presentProfile(it.name, it.avatar)
                }
                .subscribe().disposedBy(view)
    }

    private fun presentationMode(view: AddPostView, postResourceToUpload: BehaviorSubject<List<PostResource>>, coaches: BehaviorSubject<List<CommunityUser>>) {
        // A non-null view.post means edit mode. Its resources seed the list only when non-empty,
        // so a post without photos leaves the subject empty and the edit flow falls back to the
        // post's own resources.
        if (view.post != null) {
            view.presentEditMode()
            view.post?.let { subscribeToUserMentions(it.communityId, view, coaches) }
            view.post?.resources?.let {
                if (it.isNotEmpty()) {
                    postResourceToUpload.onNext(it)
                    view.presentImages(it)
                }
            }
        } else {
            view.community?.let { subscribeToUserMentions(it.id, view, coaches) }
            view.presentCreationMode()
        }
    }

    private fun subscribeToRemovePhoto(view: AddPostView, postResourceToUpload: BehaviorSubject<List<PostResource>>) {
        view.removePhotoTrigger
                .withLatestFrom(postResourceToUpload) { removed, photos ->
                    val remainingPhotos = photos.filterIndexed { i, _ -> i != removed.index }
                    postResourceToUpload.onNext(remainingPhotos)
                    manageAddPhotoVisibility(remainingPhotos, view)
                    view.presentImages(remainingPhotos)
                }
                .subscribe().disposedBy(view)
    }

    private fun subscribeToUserInformation(view: AddPostView, currentProfile: BehaviorSubject<UserProfile>) {
        getLocalProfile(Unit)
                .runWith(view, true, true, true)
                .map {
                    currentProfile.onNext(it)
                }
                .subscribe().disposedBy(view)
    }

    private fun subscribeToContentChange(view: AddPostView, requestSubject: BehaviorSubject<Optional<PostContent>>) {
        // Every text change is wrapped as an Optional PostContent, so the subject always holds the
        // latest text.
        view.searchValueTrigger
                .map { PostContent(it).toOptional() }
                .subscribe { requestSubject.onNext(it) }
                .disposedBy(view)

        // Submit is enabled only for non-blank text. For example, "   " disables it and "hi"
        // enables it.
        requestSubject
                .map { !it.value?.description.isNullOrBlank() }
                .subscribe { view.setSubmitEnabled(it) }
                .disposedBy(view)
    }

    private fun subscribeToUploadPhoto(
            view: AddPostView,
            postResourceToUpload: BehaviorSubject<List<PostResource>>,
            uploadSubject: BehaviorSubject<Pair<Long, Long>>
    ) {
        uploadSubject.map { view.notifyProgress(it.first, it.second) }.subscribe()
        view.uploadPhotoTrigger
                .flatMap {
                    addPostResourceOperation(UploadFileRequest(it, UploadPath.organization_communities.name, uploadSubject))
                            .runWith(view, true, false, true)
                            .map { updatePhotos(postResourceToUpload, it, view) }
                }
                .subscribe().disposedBy(view)
    }

    private fun updatePhotos(postResourceToUpload: BehaviorSubject<List<PostResource>>, resource: PostResource, view: AddPostView) {
        // The first resource starts a new list, and later ones are appended. For example, two
        // existing photos plus one gives three.
        val updatedPhotos: List<PostResource>? = if (postResourceToUpload.value == null) {
            listOf(resource)
        } else {
            postResourceToUpload.value!! + resource
        }
        updatedPhotos?.let {
            postResourceToUpload.onNext(it)
            manageAddPhotoVisibility(it, view)
            view.presentImages(it)
        }
    }

    // A post holds at most five photos.
    private fun manageAddPhotoVisibility(postResourceToUpload: List<PostResource>, view: AddPostView) {
        // The add button is hidden only at exactly five. At four it is shown, and after a removal
        // from five it reappears.
        if (postResourceToUpload.size == 5) view.hideAddPhoto() else view.showAddPhoto()
    }

    private fun subscribeToEditPost(
            view: AddPostView,
            postResourceToUpload: BehaviorSubject<List<PostResource>>,
            requestSubject: BehaviorSubject<Optional<PostContent>>,
            coaches: BehaviorSubject<List<CommunityUser>>
    ) {
        view.editPostTrigger
                .map {
                    // Prefers the current list. If the subject never received a value, it falls
                    // back to the URLs of the edited post's resources.
                    val uploadedPhotos = postResourceToUpload.value?.map { it.url } ?: (it.resources?.map { it.url })
                    val coachMentionIds = coaches.value?.map { it.id }
                    // Editing requires that some text has been emitted, because the !! throws when
                    // the subject holds no description.
                    val originalContent = requestSubject.value?.value?.description!!
                    val fixedMentions = mentionsHandler.processMentions(view.mentionsTrigger, originalContent)
                    // The edited post's id fills both the first and third fields, where creation
                    // passes null. Pin state and pinner are kept from the original post.
                    AddPostRequest(
                            it.id,
                            it.userId,
                            it.id,
                            it.communityId,
                            fixedMentions,
                            uploadedPhotos,
                            false,
                            it.isPinned,
                            it.pinnedBy,
                            mentionsHandler.extractMentionIds(fixedMentions, coachMentionIds),
                            mentionsHandler.extractCoachMentionIds(fixedMentions, coachMentionIds),
                            mentionsHandler.hasCommunityMention(fixedMentions)
                    )
                }
                .flatMap {
                    addPostOperation(it).runWith(view, true, true, true)
                }
                .doOnError { view.setLoading(false) }
                .subscribe {
                    view.setLoading(false)
                    view.close()
                }
                .disposedBy(view)
    }

    private fun subscribeToPost(view: AddPostView, profile: BehaviorSubject<UserProfile>, requestSubject: BehaviorSubject<Optional<PostContent>>, postResourceToUpload: BehaviorSubject<List<PostResource>>, coaches: BehaviorSubject<List<CommunityUser>>) {
        // The trigger's value supplies the community id, and the latest profile supplies the
        // author id, converted to Int.
        view.postTrigger
                .withLatestFrom(profile)
                .withLatestFrom(requestSubject) { pair, request ->
                    request?.value?.let {
                        val originalContent = it.description
                        val fixedMentions = mentionsHandler.processMentions(view.mentionsTrigger, originalContent)
                        val coachMentionIds = coaches.value?.map { it.id }
                        // Unlike edit, a post with no attachments sends an empty list rather than
                        // null.
                        val uploadedPhotos = postResourceToUpload.value?.map { it.url } ?: listOf()
                        // A new post has no post ids yet and is always created unpinned with no
                        // pinner.
                        AddPostRequest(
                                null,
                                pair.second.id.toInt(),
                                null,
                                pair.first.communityId,
                                fixedMentions,
                                uploadedPhotos,
                                false,
                                false,
                                null,
                                mentionsHandler.extractMentionIds(fixedMentions, coachMentionIds),
                                mentionsHandler.extractCoachMentionIds(fixedMentions, coachMentionIds),
                                mentionsHandler.hasCommunityMention(fixedMentions)
                        )
                    }.toOptional()
                }
                .filterNotEmpty().flatMap { addPostOperation(it).runWith(view, true, true, true) }
                .doOnError { view.setLoading(false) }
                .subscribe {
                    // The screen closes only after addPostOperation emits. Before that, only
                    // loading is turned off.
                    view.setLoading(false)
                    view.close()
                }
                .disposedBy(view)
    }
}
