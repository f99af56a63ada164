package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CommunityList
import io.reactivex.Observable

interface AddCommunitiesView : View {
    /**
     * The community being edited; null when a new one is added.
     */
    val community: CommunityList.Community?
    val communityNameTrigger: Observable<String>
    val photoSendTrigger: Observable<String>
    val submitTrigger: Observable<Unit>

    fun setSubmitEnabled(enabled: Boolean)
    /**
     * Takes a url, while photoSendTrigger emits the photo as a string.
     */
    fun presentImage(url: String)
    fun close()
}
