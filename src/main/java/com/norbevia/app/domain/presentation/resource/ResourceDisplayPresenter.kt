/*
 * Loads the resource named by the view's request and displays it, and turns each favorite tap into
 * a favorite request whose returned item updates the lesson shown.
 */
package com.norbevia.app.domain.presentation.resource

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Resource
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.domain.structure.request.GetResourceRequest
import com.norbevia.app.domain.structure.request.PutLessonFavoriteRequest

import io.reactivex.subjects.BehaviorSubject

class ResourceDisplayPresenter(
        private val getResourceOperation: Operation<GetResourceRequest, Resource>,
        private val putLessonFavorite: Operation<PutLessonFavoriteRequest, ResourceList.Item>
) : Presenter<ResourceDisplayView>() {

    override fun onSubscribed(view: ResourceDisplayView) {
        getResourceOperation(GetResourceRequest(view.request.userID, view.request.resourceId, view.request.created))
            .runWith(view, true, true, true)
            .subscribe(view::displayResource)
            .disposedBy(view)

        // Results pass through this subject to updateLesson, which subscribes right away.
        val lessonStream = BehaviorSubject.create<ResourceList.Item>()
        view.lessonFavoriteTrigger.flatMap {
            // flatMap lets overlapping taps each send a request, with results in completion order;
            // request.isFavorite is sent as it stands, null included.
            putLessonFavorite(PutLessonFavoriteRequest(view.request.resourceId, view.request.isFavorite))
                .runWith(view, true, true, true)
        }.subscribe(lessonStream::onNext).disposedBy(view)

        lessonStream.subscribe(view::updateLesson).disposedBy(view)
    }

}
