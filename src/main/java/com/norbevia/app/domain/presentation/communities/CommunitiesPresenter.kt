/*
 * Loads the community list on demand and keeps it current. A private reload subject feeds each
 * fetch, and both the view's reload events and successful deletions push into it. Other view
 * events go straight to navigation or display calls on the view.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.request.DeleteCommunityRequest

import io.reactivex.subjects.BehaviorSubject

class CommunitiesPresenter(
    val getCommunitiesOperation: Operation<Unit, CommunityList>,
    val deleteCommunity: Operation<DeleteCommunityRequest, Unit>
) : Presenter<CommunitiesListView>() {

    override fun onSubscribed(view: CommunitiesListView) {

        // Created empty, so nothing is fetched until the view or a deletion emits.
        val reloadTrigger = BehaviorSubject.create<Unit>()

        reloadTrigger
            .flatMap {
                view.showSwipeRefresh()
                getCommunitiesOperation(Unit).runWith(view, true, false, true)
            }
            .subscribe {

                // An empty result shows the empty state and leaves the badge untouched.
                if(it.items.isEmpty()){
                    view.presentEmptyCommunities()
                }else{

                    // The mention-and-reaction row always comes first, so community rows start at
                    // index 1.
                    val currentList  = mutableListOf<CommunityItemView>()

                    currentList.add(MentionAndReactionItem())
                    it.items.forEach {
                        currentList.add(it)
                    }

                    view.presentCommunities(items = currentList)

                    // Counts communities flagged with new posts; e.g. two of five flagged gives
                    // the badge "2".
                    val newPosts = it.items.filter {it.hasNewPosts}.count()
                    view.broadcastPostsBadge(broadcastPosts =newPosts.toString())
                }

            }.disposedBy(view)

        view.addCommunityClickTrigger
            .subscribe { view.openAddCommunity() }
            .disposedBy(view)

        view.reloadTrigger
            .subscribe { reloadTrigger.onNext(it) }
            .disposedBy(view)

        // After a successful delete, its Unit result triggers a fresh fetch of the list.
        view.deleteCommunityTrigger
            .flatMap { deleteCommunity(DeleteCommunityRequest(it.id)).runWith(view, true, false, true) }
            .subscribe { reloadTrigger.onNext(it) }
            .disposedBy(view)

        view.contextualCommunityTrigger
            .map { view.showContextualOptions(it) }
            .subscribe()
            .disposedBy(view)

        view.communityClickTrigger
            .subscribe { view.openCommunity(it) }
            .disposedBy(view)

        view.editCommunityClickTrigger
            .subscribe { view.editCommunity(community = it) }
            .disposedBy(view)

        view.onClientTrigger
            .map { view.enableClientViews()}
            .subscribe().disposedBy(view)

    }
}
