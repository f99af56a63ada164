/*
 * Deletes album photos on request from the browse view, telling the view once each deletion
 * completes.
 */
package com.norbevia.app.domain.presentation.album

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.request.DeleteAlbumPhotoRequest

class PhotoBrowsePresenter(private val deletePhotoOperation: Operation<DeleteAlbumPhotoRequest, Unit>) : Presenter<PhotoBrowseView>() {

    override fun onSubscribed(view: PhotoBrowseView) {
        // Each emitted value is wrapped in a delete request; flatMap allows concurrent deletions,
        // each completion calling photoDeleted.
        view.photoDeleteTrigger
            .flatMap { deletePhotoOperation(DeleteAlbumPhotoRequest(it)).runWith(view, true, true, true) }
            .subscribe { view.photoDeleted() }
            .disposedBy(view)
    }
}
