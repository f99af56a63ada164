/*
 * Starts the logout operation once on each subscription, with no input and no result handling, and
 * disposes it along with the view.
 */
package com.norbevia.app.domain.presentation.archived

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith

class ArchivedClientPresenter(private val logoutOperation: Operation<Unit, Unit>): Presenter<ArchivedClientView>() {
    override fun onSubscribed(view: ArchivedClientView) {
        logoutOperation(Unit)
                .runWith(view, true, true)
                .subscribe()
                .disposedBy(view)
    }
}
