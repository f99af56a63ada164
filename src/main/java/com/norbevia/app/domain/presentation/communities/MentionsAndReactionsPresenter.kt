/*
 * Loads mentions and reactions on each reload and opens a post when a mention is clicked. On every
 * reload the swipe refresh is shown and the operation runs; when a result arrives, the refresh is
 * hidden and either the list or the empty screen is presented. Both streams are disposed with the
 * view.
 */
package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.NotificationMentionList

class MentionsAndReactionsPresenter(
        val getMentionsAndReactionsOperation: Operation<Unit, NotificationMentionList>
) : Presenter<MentionsAndReactionsView>() {

    override fun onSubscribed(view: MentionsAndReactionsView) {

        // Refresh
        view.reloadTrigger
                .map {
                    // The refresh indicator is shown before the call starts, and it is hidden only
                    // inside the result mapping below.
                    view.showSwipeRefresh()
                    // The operation takes no input, so every reload fetches the same
                    // unparameterised data.
                    getMentionsAndReactionsOperation(Unit)
                            .runWith(view, true, false, true)
                            .map { notifications ->
                                view.hideSwipeRefresh()
                                // A null or empty mentioned list shows the empty screen.
                                if (!notifications.mentioned.isNullOrEmpty()) {
                                    view.presentMentionsAndReaction(notifications)
                                } else {
                                    view.presentEmptyScreen()
                                }
                            }.subscribe()
                            .disposedBy(view)
                }
                .subscribe()
                .disposedBy(view)

        // On mention click
        view.onMentionClickTrigger
                .map {
                    // The clicked item goes straight to presentPost; the later subscribe is what
                    // makes this mapping run.
                    view.presentPost(it)
                }
                .subscribe()
                .disposedBy(view)
    }
}
