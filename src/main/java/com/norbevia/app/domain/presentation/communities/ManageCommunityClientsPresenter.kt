/*
 * Loads a community's client list, filters it by the view's search text, and toggles users'
 * membership in the community. Each reload request in getClients runs the list operation, and its
 * unfiltered result goes to originalList. That list is combined with the search stream through
 * applySearch, and the result passes through usersSubject to the view. A user selection runs the
 * membership operation and then pushes a fresh list request for the same community into
 * getClients, which reloads the list. Every subscription is tied to the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.combineLatest
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.CommunityUsersList
import com.norbevia.app.domain.structure.request.GetCommunityUsersRequest
import com.norbevia.app.domain.structure.request.ManageUserInCommunityRequest

import io.reactivex.subjects.BehaviorSubject

class ManageCommunityClientsPresenter(
        private val getClientListOperation: Operation<GetCommunityUsersRequest, CommunityUsersList>,
        private val manageUserInCommunityOperation: Operation<ManageUserInCommunityRequest, Unit>
) : Presenter<ManageCommunityClientsView>() {

    /**
     * This is a field rather than a local, so it outlives one onSubscribed call; as a
     * BehaviorSubject it replays the last request to a new subscriber, which refetches straight
     * away.
     */
    private val getClients = BehaviorSubject.create<GetCommunityUsersRequest>()

    override fun onSubscribed(view: ManageCommunityClientsView) {
        // These subjects are created fresh on each subscription. Keeping originalList unfiltered
        // lets a new search re-filter the last result without another fetch.
        val usersSubject = BehaviorSubject.create<CommunityUsersList>()
        val originalList = BehaviorSubject.create<CommunityUsersList>()

        // User list operation
        getClients
                .map { request ->
                    getClientListOperation(request)
                            .runWith(view, true, true, true)
                            .subscribe {
                                // The result is stored unfiltered; filtering happens only
                                // downstream in applySearch.
                                originalList.onNext(it)
                            }
                            .disposedBy(view)
                }
                .subscribe()
                .disposedBy(view)

        // Rendering
        usersSubject
                .subscribe {
                    view.showClientList(it)
                }
                .disposedBy(view)

        //Refresh event
        view.reloadTrigger
                .subscribe {
                    // View reloads and post-toggle refreshes both feed the same getClients stream,
                    // so they share one fetch path.
                    getClients.onNext(it)
                }
                .disposedBy(view)

        // Search
        originalList.map { it.items }
                .combineLatest(view.searchValueTrigger, ::applySearch)
                .subscribe {
                    // The search output always goes through usersSubject before rendering.
                    usersSubject.onNext(it)
                }
                .disposedBy(view)

        // User clicked
        view.userSelected
                .map { state ->
                    manageUserInCommunityOperation(
                            ManageUserInCommunityRequest(
                                    state.userId, state.communityId, !state.isInCommunity
                            ))
                            .runWith(view, true, false, true)
                            .map { GetCommunityUsersRequest(id = state.communityId) }
                            .subscribe { getClients.onNext(it) }
                            .disposedBy(view)
                }
                .subscribe()
                .disposedBy(view)
    }

    /**
     * The search text is trimmed and lowercased, and each name is lowercased before a substring
     * match. For example, "  Ann " becomes "ann", which matches "Joanna" but not "Bob".
     */
    private fun applySearch(originalList: List<CommunityUser>, search: String): CommunityUsersList {
        val filteredCommunityUserList = search
                .trim()
                .toLowerCase()
                .let { clause ->
                    when {
                        // A blank or whitespace-only search returns the full list unchanged.
                        clause.isEmpty() -> originalList
                        else -> {
                            originalList.filter { it.name.toLowerCase().contains(clause) }
                        }
                    }
                }
        return CommunityUsersList(filteredCommunityUserList)
    }
}
