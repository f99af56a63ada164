/*
 * Shows the local profile in the top bar only while an impersonated profile is present. The check
 * runs once per subscription. When it yields true, a second operation loads the local Client and
 * hands it to presentContent. When it yields false, the view receives nothing.
 */
package com.norbevia.app.domain.presentation.component

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.request.LocalObjectQuery

class CustomTopBarPresenter(
    private val hasImpersonatedProfile: Operation<LocalObjectQuery, Boolean>,
    private val getLocalProfile: Operation<Unit, Client>
) : Presenter<CustomTopBarView>() {

    override fun onSubscribed(view: CustomTopBarView) {
        val disposable =
            hasImpersonatedProfile(LocalObjectQuery("Client"))
                .runWith(view, true, false, false)
                .map {
                    if (it) {
                        val disposable =
                            getLocalProfile(Unit)
                                .runWith(view, true, true, true)
                                .map { view.presentContent(it) }
                                .subscribe()
                        // The nested profile load is registered on its own, because the outer
                        // subscription does not own it.
                        disposedBy(disposable, view)
                    }
                }.subscribe()
        disposedBy(disposable, view)
    }
}
