/*
 * Image viewer contract: share requests come in, each a Request with a name and url; content to
 * share goes out.
 */
package com.norbevia.app.domain.presentation.component

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.ContentToShare
import io.reactivex.Observable

interface ImageViewerView : View {
    val shareImageTrigger: Observable<Request>

    fun displayShareContent(shareObject: ContentToShare)
}
