/*
 * Fetches the app list on every reload trigger, splits it into connected and available apps, and
 * hands each group to the view. Item clicks are passed straight to the view's connectToApp.
 */
package com.norbevia.app.domain.presentation.apps

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.ConnectedAppList

class ConnectedAppsPresenter(
        val getConnectedAppsOperation: Operation<Unit, ConnectedAppList>
): Presenter<ConnectedAppsView>() {
    override fun onSubscribed(view: ConnectedAppsView) {
        view.reloadTrigger
                .flatMap {
                    getConnectedAppsOperation(Unit)
                            .runWith(view,
                                    true,
                                    true,
                                    true)
                }
                .subscribe { list ->
                    val onlyConnectedApps = list.list.filter { it.connected }
                    // The two filters split the list, keeping the original order. For example, A
                    // connected, B not, C connected gives available [B] and connected [A, C].
                    val onlyAvailableAppsList = list.list.filter { !(it.connected) }

                    view.presentAvailableApps(onlyAvailableAppsList)
                    view.presentConnectedApps(onlyConnectedApps)

                }
                .disposedBy(view)

        view.onItemClickTrigger
                .map {
                    view.connectToApp(it)
                }
                .subscribe()
                .disposedBy(view)
    }
}
