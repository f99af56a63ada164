package com.norbevia.app.domain.presentation.album

import com.norbevia.app.domain.architecture.mvp.View
import io.reactivex.Observable

interface PhotoBrowseView : View {
    /**
     * Emits the measurement id of the photo to delete.
     */
    val photoDeleteTrigger: Observable<Int>

    /**
     * Carries no id; it only reports that a deletion finished.
     */
    fun photoDeleted()
}
