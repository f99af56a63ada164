/*
 * Loads the client compliance lists on each reload. It then shows the items for the chosen tab,
 * filtered by the search text, and fetches a full client when one is tapped so its display can
 * open.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.combineLatest
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ClientListCompliance
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.domain.structure.request.GetClientRequest
import io.reactivex.subjects.BehaviorSubject

class ClientCompliancePresenter(
    private val getClientListOperation: Operation<Unit, ClientListCompliance>,
    private val getClientOperation: Operation<GetClientRequest, Client>,
) :
    Presenter<ClientComplianceView>() {
    override fun onSubscribed(
        view: ClientComplianceView,
    ) {
        // These hold the last loaded compliance data and the last filtered list, so a tab or
        // search change reuses the loaded data without another request.
        val clientListSubject = BehaviorSubject.create<ClientListCompliance>()
        val clientListItemsSubject = BehaviorSubject.create<List<ClientListItem>>()
        clientListItemsSubject.subscribe { items -> view.displayItems(items) }
            .disposedBy(view)
        view.reloadTrigger
            .flatMap { getClientListOperation.invoke(Unit).runWith(view, true, true, true) }
            .subscribe { clientListSubject.onNext(it) }
            .disposedBy(view)
        // Filtering is a case-insensitive substring match on the name. An empty search keeps every
        // item, since any name contains the empty string.
        view.tabChangeTrigger
            .combineLatest(clientListSubject) { tab, compliance -> compliance.itemsFor(tab) }
            .combineLatest(view.searchValueTrigger) { items, search ->
                items.filter { it.name.contains(search, ignoreCase = true) }
            }
            .subscribe { clientListItemsSubject.onNext(it) }
            .disposedBy(view)
        // With flatMap, several taps can have requests running at once, and each opens its client
        // when its own request finishes.
        view.clientClickTrigger
            .flatMap { getClientOperation.invoke(GetClientRequest(it)).runWith(view, true, true, true) }
            .subscribe { view.openClientDisplay(it) }
            .disposedBy(view)
    }
}
