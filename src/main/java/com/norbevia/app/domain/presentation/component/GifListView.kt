package com.norbevia.app.domain.presentation.component

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.PostResource
import io.reactivex.Observable

interface GifListView : View {
    val loadGifsTrigger: Observable<Unit>
    /**
     * Must hold a value from the start (an empty query lists the trending GIFs).
     */
    val gifSearchQuerySubject: Observable<String>
    val gifCountSubject: Observable<Int>
    /**
     * Sending emits GifInfo, while onGifSelected receives a PostResource.
     */
    val gifSendTrigger: Observable<GifInfo>
    /**
     * A settable callback that may be null, in which case no one is told of the pick.
     */
    var onGifSelected: ((PostResource) -> Unit)?

    fun hideGifs()
    fun displayGifItems(items: List<Gif>)
}
