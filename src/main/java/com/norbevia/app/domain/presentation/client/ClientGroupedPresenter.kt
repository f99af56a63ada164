/*
 * Drives the grouped client list screen. Each reload trigger loads the grouped list, and the
 * selected tab decides whether it is regrouped by first letter or kept in its own groups. The
 * search text then filters that result before the view displays it. A client click fetches the
 * full client and opens it. Two BehaviorSubjects hold the latest loaded list and the latest groups
 * to show, and every subscription is handed to the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.combineLatest
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ClientListGrouped
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.domain.structure.request.GetClientRequest

import io.reactivex.subjects.BehaviorSubject

class ClientGroupedPresenter(
    private val getClientListOperation: Operation<Unit, ClientListGrouped>,
    private val getClientOperation: Operation<GetClientRequest, Client>
) : Presenter<ClientGroupedView>() {

    override fun onSubscribed(view: ClientGroupedView) {

        // Subject for the loaded grouped list
        val groupedSubject = BehaviorSubject.create<ClientListGrouped>()

        // Subject for display groups
        val groupsSubject = BehaviorSubject.create<List<ClientListGrouped.Group>>()

        // Observe display groups
        groupsSubject.subscribe {
            view.displayGroups(it)
        }.disposedBy(view)

        // Reload: fetch grouped data
        view.reloadTrigger
            .flatMap {
                // Each reload starts its own load through flatMap, and every finished result
                // replaces the list held in groupedSubject, which the grouping step below reads.
                getClientListOperation.invoke(Unit)
                    .runWith(view, true, true, true)
            }
            .subscribe {
                groupedSubject.onNext(it)
            }
            .disposedBy(view)

        // Group data (letters / groups)
        val groupedData = view.tabChangeTrigger.combineLatest(groupedSubject) { type, grouped ->
            when (type) {
                ClientListGrouped.Type.LETTER -> groupByLetters(grouped)
                // The group view passes the loaded groups through unchanged, so empty groups are
                // removed only later, by applySearch.
                ClientListGrouped.Type.GROUP -> grouped.groups
            }
        }

        // Apply search
        groupedData
            .combineLatest(view.searchValueTrigger) { groups, search ->
                applySearch(groups, search)
            }
            .subscribe {
                groupsSubject.onNext(it)
            }
            .disposedBy(view)

        // Handle click
        view.clientClickTrigger
            .flatMap {
                // The clicked list item is wrapped in a GetClientRequest to fetch the full Client
                // that openClientDisplay needs.
                getClientOperation.invoke(GetClientRequest(it))
                    .runWith(view, true, true, true)
            }
            .subscribe {
                view.openClientDisplay(it)
            }
            .disposedBy(view)
    }

    private fun groupByLetters(
        list: ClientListGrouped
    ): List<ClientListGrouped.Group> {

        // A client listed in several groups appears only once in the letter view; the first
        // occurrence is kept. A client with an empty name is listed under an empty letter.
        val clients = list.groups
            .asSequence()
            .flatMap { it.items }
            .distinctBy { it.id }

        return clients
            .groupBy {
                // The key is the uppercased first character, so "anna" and "Adam" both land in
                // group "A". An empty name gives a null key, which becomes the name "" and sorts
                // before every letter.
                it.name
                    .firstOrNull()
                    ?.uppercaseChar()
            }
            .map { (letter, clients) ->
                ClientListGrouped.Group(
                    name = letter?.toString().orEmpty(),
                    type = ClientListGrouped.Type.LETTER,
                    items = clients
                )
            }
            .sortedBy { it.name }
            .toList()
    }

    private fun applySearch(
        groups: List<ClientListGrouped.Group>,
        search: String
    ): List<ClientListGrouped.Group> {

        // Trimming and lowercasing both sides makes the match case-insensitive: a search of " Ann
        // " becomes "ann" and matches "Joanna".
        val query = search.trim().toLowerCase()

        val filtered = if (query.isEmpty()) {
            groups
        } else {
            groups.map { group ->
                group.copy(
                    items = group.items.filter {
                        it.name.toLowerCase().contains(query)
                    }
                )
            }
        }

        // Groups left without items are dropped even when the query is empty, so an empty group is
        // never displayed.
        return filtered.filter { it.items.isNotEmpty() }
    }
}
