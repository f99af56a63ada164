/*
 * Sends the splash screen on once the injected operation reports the logged-in status.
 */
package com.norbevia.app.domain.presentation.main

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith

class SplashScreenPresenter(
        private val loggedStatusOperation: Operation<Unit, Boolean>
) : Presenter<SplashScreenView>() {

    override fun onSubscribed(view: SplashScreenView) {
        loggedStatusOperation.invoke(Unit)
                .runWith(view, true, false, true)
                .subscribe {
                    // True opens the main screen and false opens login; the subscription is tied
                    // to the view through disposedBy.
                    if (it) view.startMain() else view.startLogin()
                }
                .disposedBy(view)
    }
}
