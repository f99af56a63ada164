/*
 * Drives a create-or-edit community form. One subject holds the request being built: it is seeded
 * from the view's community and updated on each name change. The request's title gates the submit
 * button, and a photo upload stores its result separately. Submit sends the latest request with
 * that photo's URL, then closes the view.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.filterNotEmpty
import com.norbevia.app.domain.structure.model.toOptional
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.domain.structure.request.AddCommunityRequest
import com.norbevia.app.domain.structure.request.UploadFileRequest
import com.norbevia.app.domain.structure.request.UploadPath

import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

class AddCommunitiesPresenter(
    private val addCommunityOperation: Operation<AddCommunityRequest, Unit>,
    private val addPostResourceOperation: Operation<UploadFileRequest, PostResource>
) : Presenter<AddCommunitiesView>() {
    override fun onSubscribed(view: AddCommunitiesView) {

        val currentCommunity = Optional.behaviorSubject(view.community)

        // Holds only the most recent upload, so a second photo replaces the first; submit reads
        // its value directly.
        val uploadedPhoto: BehaviorSubject<PostResource> = BehaviorSubject.create()

        val requestSubject = Optional.behaviorSubject<AddCommunityRequest>()

        // An existing community pre-fills the request being edited
        currentCommunity
            .subscribe {
                it?.value?.let { community ->
                    requestSubject.onNext(AddCommunityRequest(
                        id = community.id,
                        title = community.title,
                        imageUrl = community.imageUrl
                    ).toOptional())
                }
            }
            .disposedBy(view)

        // Reuses the existing request when there is one, changing its title in place so id and
        // imageUrl survive; e.g. editing a community and typing a new name keeps its id. Otherwise
        // a request with just the title is emitted.
        view.communityNameTrigger
            .map { value ->
                var request: AddCommunityRequest? = AddCommunityRequest(title = value)
                if (requestSubject.value?.value != null) {
                    request = requestSubject.value?.value
                    request?.title = value
                }
                requestSubject.onNext(request.toOptional())
            }
            .subscribe().disposedBy(view)

        // Enabled only for a non-blank title, so a name made only of spaces keeps submit off.
        requestSubject
            .map { !it.value?.title.isNullOrBlank() }
            .subscribe { view.setSubmitEnabled(it)}
            .disposedBy(view)

        //MARK: Subscribe para adicionar a foto ao storage
        view.photoSendTrigger
            .flatMap { imageUri ->
                addPostResourceOperation(UploadFileRequest(
                    imagePath = imageUri,
                    path = UploadPath.organization_communities.name
                ))
                    .runWith(view, true, true, false)
                    .map {
                        uploadedPhoto.onNext(it)
                        view.presentImage(imageUri)
                    }
            }.subscribe().disposedBy(view)

        // withLatestFrom ignores taps that arrive before requestSubject has emitted.
        view.submitTrigger
            .withLatestFrom(requestSubject) { _, model -> model }
            .filterNotEmpty()
            .flatMap {request->
                if (uploadedPhoto.value?.url != null) {
                    request.imageUrl = uploadedPhoto.value?.url
                } else if (request.imageUrl == null) {
                    request.imageUrl = ""
                }
                addCommunityOperation(request).runWith(view, true, true, true)
            }.doOnError {view.setLoading(false) }
            .subscribe {
                view.setLoading(false)
                view.close()
            }
            .disposedBy(view)
    }
}
