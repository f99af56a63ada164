/*
 * Connected apps contract: reload and item click triggers come in; separate lists of available and
 * connected apps and a connect call for one item go out.
 */
package com.norbevia.app.domain.presentation.apps

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.ConnectedAppItem
import io.reactivex.Observable

interface ConnectedAppsView : View {
    val reloadTrigger: Observable<Unit>
    val onItemClickTrigger: Observable<ConnectedAppItem>

    fun presentAvailableApps(apps: List<ConnectedAppItem>)
    fun presentConnectedApps(apps: List<ConnectedAppItem>)
    fun connectToApp(appItem: ConnectedAppItem)
}
