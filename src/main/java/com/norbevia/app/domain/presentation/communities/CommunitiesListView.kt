/*
 * Communities list contract. Triggers come in for reload, adding, the client view, mentions and
 * reactions, and per-community click, context menu, delete and edit. Out go swipe refresh control,
 * the empty or filled list, a broadcast badge and navigation.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CommunityList
import io.reactivex.Observable

interface CommunitiesListView : View {
    val reloadTrigger: Observable<Unit>
    val addCommunityClickTrigger: Observable<Unit>
    val onClientTrigger: Observable<Unit>
    val mentionAndReactionsClickTrigger: Observable<Unit>
    val communityClickTrigger: Observable<CommunityList.Community>
    val contextualCommunityTrigger: Observable<CommunityList.Community>
    val deleteCommunityTrigger: Observable<CommunityList.Community>
    val editCommunityClickTrigger: Observable<CommunityList.Community>

    fun showSwipeRefresh()
    fun hideSwipeRefresh()
    fun presentEmptyCommunities()
    fun openAddCommunity()
    fun enableClientViews()
    /**
     * Rows are CommunityItemView, so the list can mix communities with a MentionAndReactionItem
     * row.
     */
    fun presentCommunities(items: List<CommunityItemView>)
    /**
     * The badge text arrives as a String, not a count.
     */
    fun broadcastPostsBadge(broadcastPosts: String)
    fun editCommunity(community: CommunityList.Community)
    fun openCommunity(community: CommunityList.Community)
    fun showContextualOptions(community: CommunityList.Community)
}
