/*
 * Wires an album list screen: each reload signal from the view fetches the album list and displays
 * it, and each item click opens that album, with both subscriptions tied to the view's lifetime.
 */
package com.norbevia.app.domain.presentation.album

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.AlbumList
import com.norbevia.app.domain.structure.request.GetAlbumListRequest

class AlbumListPresenter(private val getAlbumListOperation: Operation<GetAlbumListRequest, AlbumList>) :
    Presenter<AlbumListView>() {

    override fun onSubscribed(view: AlbumListView) {
        // flatMap lets overlapping reloads run concurrently, so results reach displayList in
        // completion order, not trigger order.
        view.reloadTrigger
            .flatMap { getAlbumListOperation.invoke(view.request).runWith(view, true, true, true) }
            .subscribe { albumList -> view.displayList(albumList) }
            .disposedBy(view)

        view.itemClickTrigger
            .subscribe { album -> view.openAlbum(album) }
            .disposedBy(view)
    }
}
