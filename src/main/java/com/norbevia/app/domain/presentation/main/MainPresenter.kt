/*
 * All work starts in onSubscribed. It first paints the side menu from the view's stored profile,
 * then starts five Rx chains that are each disposed with the view, and last joins the conversation
 * socket channel. The class keeps no fields beyond the injected operations. Data comes from the
 * view and returns to it through display calls.
 */
package com.norbevia.app.domain.presentation.main

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.presentation.menu.MenuId
import com.norbevia.app.domain.presentation.socket.SocketPresenter
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.PermissionList
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.vinted.actioncable.client.kotlin.Channel
import io.reactivex.Observable

/**
 * Drives the main shell: side menu and navbar, the unread messages badge, the archived account
 * check, logout and the live conversation updates.
 */
class MainPresenter(
        private val getProfileOperation: Operation<Unit, UserProfile>,
        private val getConfigurationOperation: Operation<UserProfile, Configuration>,
        private val setNotificationsTopicOperation: Operation<Configuration, Unit>,
        private val permissionOperation: Operation<Unit, PermissionList>,
        private val unreadMessagesCountOperation: Operation<GetMessageListRequest, Int>,
        private val logoutOperation: Operation<Unit, Unit>
) : Presenter<MainView>() {

    /**
     * The stored profile fills the menu at once; the refresh chain below repaints it when a fresh
     * profile arrives.
     */
    override fun onSubscribed(view: MainView) {
        view.displaySideMenu(view.userProfile.name, view.userProfile.avatar.orEmpty())
        view.saveUserId(view.userProfile)

        // The stored profile is refreshed; a disabled account leaves the shell for the archived
        // screen, otherwise the configuration is refreshed and its notifications topic set.
        getProfileOperation(Unit)
                .runWith(view, true, false, true)
                .flatMap { profile ->
                    if (profile.accountDisabled) {
                        // Returning an empty Observable ends this branch, so no configuration is
                        // requested for a disabled account.
                        view.presentArchivedScreen()
                        Observable.empty()
                    } else {
                        // Repaints the menu and saves the user id from the fresh profile,
                        // replacing the values taken from the stored one.
                        view.displaySideMenu(profile.name, profile.avatar.orEmpty())
                        view.saveUserId(profile)
                        // The configuration fetch and the topic call run one after the other and
                        // carry their own runWith with the same three flags as the outer call.
                        getConfigurationOperation(profile)
                                .flatMap(setNotificationsTopicOperation::invoke)
                                .runWith(view, true, false, true)
                    }
                }
                .subscribe()
                .disposedBy(view)

        // Not chained to the profile call, so the navbar can appear before or after the profile
        // refresh.
        permissionOperation(Unit)
                .runWith(view, true, false, true)
                .subscribe(view::displayNavbar)
                .disposedBy(view)

        // Two count sources feed one badge: a fetch on each reload trigger, and counts the view
        // receives itself. A count of zero or less becomes null, so 0 gives null and 3 gives 3.
        Observable
                .merge(
                        view.unreadMessagesCountReloadTrigger.flatMap {
                            // The request is read from the view on every reload, so a changed
                            // request applies to the next fetch.
                            unreadMessagesCountOperation(view.unreadMessagesCountRequest).runWith(view, true, false, true)
                        },
                        view.unreadMessagesCountReceivedTrigger
                )
                .subscribe { view.setBadge(it.takeIf { count -> count > 0 }, NavBarItemType.MESSAGES) }
                .disposedBy(view)

        view.sideMenuItemClickTrigger
                .subscribe {
                    // All five MenuId entries have a branch; an entry added to MenuId needs its
                    // own branch here.
                    when (it.id) {
                        MenuId.PROGRESS -> view.presentProgress()
                        MenuId.NOTIFICATIONS -> view.presentNotifications()
                        MenuId.PROFILE -> view.presentProfile()
                        MenuId.CONNECTED_APPS -> view.presentConnectedApps()
                        MenuId.NUTRITION -> view.presentNutrition()
                    }
                }
                .disposedBy(view)

        // flatMap starts one logout per click, and close runs once for each value logout emits.
        // Unlike the other calls, this runWith passes true as its second flag.
        view.logoutClickTrigger
                .flatMap { logoutOperation(Unit).runWith(view, true, true, true) }
                .subscribe { view.close() }
                .disposedBy(view)

        // Runs last, after every Rx chain is set up.
        subscribeToConversationUpdates(view)
    }

    /**
     * Conversation changes arrive as {"updatedConversation": {...}} and are handed on as they are.
     */
    @Suppress("UNCHECKED_CAST")
    private fun subscribeToConversationUpdates(view: MainView) {
        // connect runs only when isConnectedAs returns false for the view's token.
        if (!SocketPresenter.isConnectedAs(view.tokenInfo)) {
            SocketPresenter.connect(view.tokenInfo, view.socketUrl)
        }

        // Each call creates a new ConversationChannel subscription on the shared consumer.
        SocketPresenter.consumer.subscriptions.create(Channel("ConversationChannel")).apply {
            setOnReceived {
                // The as? casts turn a payload that is not a map, or that lacks a map under
                // updatedConversation, into null, and such payloads are dropped without an
                // exception.
                val update = (it as? Map<String, Any>)?.get("updatedConversation") as? Map<String, Any>
                if (update != null) {
                    // Rewraps the inner map under the same key in a new HashMap, so any other
                    // top-level keys of the payload are left out.
                    view.broadcastConverstationState(hashMapOf("updatedConversation" to update))
                }
            }
        }
    }
}
