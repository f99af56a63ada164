/*
 * Contract between the main screen and its presenter. The screen supplies the signed-in profile,
 * the unread-count request and connection strings as properties. It exposes user actions and count
 * updates as Observables. It also offers present, display and badge commands the presenter calls
 * back.
 */
package com.norbevia.app.domain.presentation.main

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.presentation.menu.SideMenuItem
import com.norbevia.app.domain.structure.model.PermissionList
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import io.reactivex.Observable

interface MainView : View {

    val userProfile: UserProfile

    val unreadMessagesCountReloadTrigger: Observable<Unit>

    /**
     * Carries a count value, unlike unreadMessagesCountReloadTrigger, whose Unit items carry no
     * data.
     */
    val unreadMessagesCountReceivedTrigger: Observable<Int>

    val sideMenuItemClickTrigger: Observable<SideMenuItem>

    val logoutClickTrigger: Observable<Unit>

    val unreadMessagesCountRequest: GetMessageListRequest

    val socketUrl: String

    val tokenInfo: String

    fun close()

    fun presentProgress()

    fun presentNotifications()

    fun displayNavbar(permission: PermissionList)

    fun displaySideMenu(name: String, iconUrl: String)

    /**
     * The number is nullable, so a badge can be set without a count.
     */
    fun setBadge(number: Int?, type: NavBarItemType)

    fun saveUserId(user: UserProfile)

    fun presentArchivedScreen()

    fun presentProfile()

    fun presentConnectedApps()

    fun presentNutrition()

    fun broadcastConverstationState(updateconversation: HashMap<String, Map<String, Any>>)
}
