/*
 * Picks one of three screens when a view subscribes: connected when the view's app is already
 * connected, otherwise a connect request built from the redirect code, otherwise the agreement
 * screen. Each disconnectApp emission also sends a disconnect request and returns the view to the
 * agreement screen. All subscriptions are tied to the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.apps

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.request.ConnectCronometerRequest
import com.norbevia.app.domain.structure.request.DisconnectAppRequest

class AppAgreementPresenter(
        val connectCronometerOperation: Operation<ConnectCronometerRequest, Unit>,
        val disconnectAppOperation: Operation<DisconnectAppRequest, Unit>
) : Presenter<AppAgreementView>() {
    override fun onSubscribed(view: AppAgreementView) {
        // Branch order matters: an app already marked connected skips the redirect code entirely,
        // so no second connect request is sent.
        when {
            view.app?.connected == true -> view.presentConnected()
            view.redirectCode != null -> {
                view.setLoading(true)
                view.redirectCode?.let {
                    val request = ConnectCronometerRequest(it)
                    connectCronometerOperation(request)
                            .runWith(view, true, true, true)
                            .subscribe {
                                // Loading is cleared here, after the connect operation emits, just
                                // before the connected screen is shown.
                                view.setLoading(false)
                                view.presentConnected()
                            }
                            .disposedBy(view)
                }!!
            }
            else -> view.presentAppAgreement()
        }

        // map is used only for its side effect, and each emission starts its own independent
        // disconnect request.
        view.disconnectApp
                .map {
                    // The request carries only the emitted app's name.
                    val request = DisconnectAppRequest(it.name)
                    disconnectAppOperation(request)
                            .runWith(view, true, true, true)
                            .subscribe { view.presentAppAgreement() }
                            .disposedBy(view)
                }
                .subscribe()
                .disposedBy(view)
    }
}
