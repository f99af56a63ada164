/*
 * Drives one album screen: it loads the album once on subscribe and pushes every fetched or
 * updated album into one shared subject. The subject feeds the display and supplies the current
 * album to the compare, browse and upload triggers. Upload and reload results flow back into the
 * same subject, so the screen and later clicks always see the newest album.
 */
package com.norbevia.app.domain.presentation.album

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.domain.structure.request.AddPhotoRequest
import com.norbevia.app.domain.structure.request.GetAlbumRequest

import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

class AlbumPresenter(
    private val getAlbumOperation: Operation<GetAlbumRequest, Album>,
    private val addPhotoOperation: Operation<AddPhotoRequest, Album>
) : Presenter<AlbumView>() {

    override fun onSubscribed(view: AlbumView) {
        val request = GetAlbumRequest(view.request, view.originRequest)

        // BehaviorSubject keeps the latest album, so withLatestFrom below has a value; triggers
        // fired before the first album arrives are dropped.
        val albumSubject = BehaviorSubject.create<Album>()
        albumSubject
            .subscribe { album -> view.displayAlbum(album) }
            .disposedBy(view)

        getAlbumOperation.invoke(request)
            .runWith(view, true, true, true)
            .subscribe { album -> albumSubject.onNext(album) }
            .disposedBy(view)

        // Compare spans the first and last photo; with 5 photos it opens indices 0 and 4, and an
        // empty list gives -1.
        view.compareClickTrigger
            .withLatestFrom(albumSubject) { _, album -> album }
            .subscribe { album ->
                view.openPhotoCompare(album, 0, album.photos.size - 1)
            }
            .disposedBy(view)

        view.positionClickTrigger
            .withLatestFrom(albumSubject) { index, album -> index to album }
            .subscribe { (index, album) ->
                view.openPhotoBrowse(album, index)
            }
            .disposedBy(view)

        // The upload request is built from the current album, and the returned album replaces it
        // in the subject, refreshing the display.
        view.photoUploadTrigger
            .withLatestFrom(albumSubject, BiFunction { filePath: String, album: Album ->
                return@BiFunction AddPhotoRequest(album, filePath, view.originRequest)
            })
            .flatMap { addPhotoOperation.invoke(it).runWith(view, true, true, true) }
            .subscribe { album -> albumSubject.onNext(album) }
            .disposedBy(view)

        // Reuses the request built at subscription, so reloads fetch the same album.
        view.reloadAlbumTrigger
            .flatMap { getAlbumOperation.invoke(request).runWith(view, true, true, true) }
            .subscribe { album -> albumSubject.onNext(album) }
            .disposedBy(view)
    }
}
