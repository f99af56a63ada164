/*
 * Declares what the community clients presenter works with: reload requests, selections and search
 * text come in, and the list display and close calls go out.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CommunityUsersList
import com.norbevia.app.domain.structure.request.GetCommunityUsersRequest

import io.reactivex.Observable

interface ManageCommunityClientsView : View {
    val reloadTrigger: Observable<GetCommunityUsersRequest>
    val userSelected: Observable<UserCommunityState>
    val searchValueTrigger: Observable<String>

    fun showClientList(clients: CommunityUsersList)
    fun close()

    /**
     * This holds the selected user's current membership. The presenter sends the opposite of
     * isInCommunity, so true asks for removal.
     */
    data class UserCommunityState(
            val userId: Int,
            val communityId: Int,
            val isInCommunity: Boolean
    )
}
