/*
 * Sets the contract between ClientGroupedPresenter and the screen. The view exposes reload,
 * search, tab and click events as observables, and it receives the filtered groups to show and the
 * loaded client to open.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ClientListGrouped
import com.norbevia.app.domain.structure.model.ClientListItem

import io.reactivex.Observable

interface ClientGroupedView : View {
    val reloadTrigger: Observable<Unit>
    val searchValueTrigger: Observable<String>
    val tabChangeTrigger: Observable<ClientListGrouped.Type>
    val clientClickTrigger: Observable<ClientListItem>

    fun displayGroups(groups: List<ClientListGrouped.Group>)

    fun openClientDisplay(request: Client)
}
