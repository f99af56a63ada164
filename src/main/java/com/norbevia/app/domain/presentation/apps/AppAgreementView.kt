package com.norbevia.app.domain.presentation.apps

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.AppType
import com.norbevia.app.domain.structure.model.ConnectedAppItem
import io.reactivex.Observable

interface AppAgreementView : View {
    val app: ConnectedAppItem?
    /**
     * The code of the app's authorization redirect, when the screen was opened by it.
     */
    val redirectCode: String?
    val disconnectApp: Observable<AppType>

    fun presentConnected()
    fun presentAppAgreement()
    /**
     * agree and doNotAgree report the user's answer to the agreement.
     */
    fun agree()
    fun doNotAgree()
    fun hideContents()
}
