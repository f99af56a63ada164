/*
 * Chooses what the client data screen shows from the view's user type. Impersonated users get the
 * locally stored client profile loaded and passed to presentImpersonated. Every other type goes
 * straight to presentClientFragment.
 */
package com.norbevia.app.domain.presentation.data

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.structure.model.Client

class ClientDataPresenter(
        private val getLocalProfile: Operation<Unit, Client>
) : Presenter<ClientDataView>() {

    override fun onSubscribed(view: ClientDataView) {
        if (view.userType == UserType.IMPERSONATED) {
            // Nothing loads until subscribe is called, and the resulting subscription is handed to
            // disposedBy along with the view.
            getLocalProfile.invoke(Unit)
                    .runWith(view, true, false, false)
                    .map { view.presentImpersonated(it) }
                    .subscribe().disposedBy(view)
        } else {
            view.presentClientFragment()
        }
    }
}
