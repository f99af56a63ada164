/*
 * Shares an image from the viewer. Each share request downloads the image at its URL. Once a local
 * path is available, the path goes to the view as image content titled with the request's name.
 * Loading is switched on before the download and off just before the share content is shown.
 */
package com.norbevia.app.domain.presentation.component

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.logic.image.DownloadedImage
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ContentType

import java.net.URL

class ImageViewerPresenter(
    private val imageDownloader: Operation<URL, DownloadedImage>
) : Presenter<ImageViewerView>() {

    override fun onSubscribed(view: ImageViewerView) {
        val disposable =
            view.shareImageTrigger
                .map { shareImageRequest ->
                    view.setLoading(true)
                    // The request's url string is parsed with java.net.URL, whose constructor
                    // throws for a malformed string.
                    imageDownloader(URL(shareImageRequest.url))
                        .runWith(view, true, true, true)
                        .map {
                            // No share content is shown when the downloaded image has no path.
                            it.path?.let {
                                view.setLoading(false)
                                view.displayShareContent(
                                    shareObject = ContentToShare(
                                        title = shareImageRequest.name,
                                        content = it,
                                        type = ContentType.IMAGE
                                    )
                                )
                            }
                            Unit
                        }.subscribe()
                }.subscribe()
        disposedBy(disposable, view)
    }
}
