/*
 * Runs a conversation-list screen by wiring view triggers to two operations and two
 * BehaviorSubjects. A reload fetches the full list into one subject, which is filtered by the
 * latest tab and search phrase, and the result is passed to the view. An item click opens that
 * conversation's message list by id and name. A status click writes the toggled item into the list
 * subject at once, then sends the update and puts the original item back if it fails. Every
 * subscription is tied to the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.combineLatest
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.extension.threadWith
import com.norbevia.app.domain.structure.model.ConversationList
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.UpdateConversationRequest
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ConversationListPresenter(
        private val getConversationListOperation: Operation<Unit, ConversationList>,
        private val updateConversationStatusOperation: Operation<UpdateConversationRequest, Unit>
) : Presenter<ConversationListView>() {

    override fun onSubscribed(view: ConversationListView) {
        // Holds the latest unfiltered list; updateStatus reads its current value and emits edited
        // copies, so every status change runs through the filters again.
        val list = BehaviorSubject.create<ConversationList>()
        val items = BehaviorSubject.create<List<ConversationList.Item>>()

        // The view only ever receives filtered items from this subject, never the raw list.
        items.subscribe { view.displayItems(it) }
                .disposedBy(view)

        // The tab filter runs first, and the search filter then narrows what is left.
        list.map { it.items }
                .combineLatest(
                        view.tabChangeTrigger,
                        ::filterByTab
                )
                .combineLatest(
                        view.searchValueTrigger,
                        ::filterBySearch
                )
                .subscribe { items.onNext(it) }
                .disposedBy(view)

        view.reloadTrigger
                .flatMap { getConversationListOperation(Unit).runWith(view, true, it, true) }
                .subscribe { list.onNext(it) }
                .disposedBy(view)

        view.itemClickTrigger
                .map { GetMessageListRequest.Coach(it.id, it.name) }
                .subscribe { view.openMessageList(it) }
                .disposedBy(view)

        view.itemStatusClickTrigger
                .flatMap { (item, status) ->
                    updateStatus(
                            view,
                            list,
                            item,
                            UpdateConversationRequest(when (status) {
                                // UNREAD flips the unread flag and always clears done: an item
                                // with unread true and done true becomes unread false and done
                                // false, so it moves back to the Inbox.
                                ConversationListView.Status.UNREAD -> item.copy(isUnread = !item.isUnread, isDone = false)
                                ConversationListView.Status.FOLLOWUP -> item.copy(isFollowUp = !item.isFollowUp, isDone = false)
                                // DONE flips done and clears both other flags, so a done item
                                // never shows under the Unread or Follow-up tabs.
                                ConversationListView.Status.DONE -> item.copy(isUnread = false, isFollowUp = false, isDone = !item.isDone)
                            })
                    )
                }
                .subscribe()
                .disposedBy(view)
    }

    /**
     * INBOX keeps every item that is not done, so it overlaps with the Unread and Follow-up tabs.
     */
    internal fun filterByTab(items: List<ConversationList.Item>, tab: ConversationListView.Tab): List<ConversationList.Item> {
        return items.filter {
            when (tab) {
                ConversationListView.Tab.INBOX -> !it.isDone
                ConversationListView.Tab.UNREAD -> it.isUnread
                ConversationListView.Tab.FOLLOW_UP -> it.isFollowUp
                ConversationListView.Tab.DONE -> it.isDone
            }
        }
    }

    /**
     * The match is a case-insensitive substring: "ann" matches "Joanna", and an empty phrase keeps
     * every item.
     */
    internal fun filterBySearch(items: List<ConversationList.Item>, phrase: String): List<ConversationList.Item> {
        return items.filter {
            it.name
                    .toLowerCase()
                    .contains(phrase.toLowerCase())
        }
    }

    /**
     * Updates are shown optimistically: the subject changes before the operation runs, and the
     * error path undoes only this item.
     */
    private fun updateStatus(
            view: ConversationListView,
            listSubject: BehaviorSubject<ConversationList>,
            original: ConversationList.Item,
            request: UpdateConversationRequest
    ): Observable<Unit> {
        // Show the new status right away
        listSubject.value?.let { list ->
            listSubject.onNext(list.copy(
                    items = list.items.map {
                        // Items are matched by id. If the subject has no value yet, nothing is
                        // shown early.
                        if (it.id == original.id) request.conversation else it
                    }
            ))
        }

        // The rollback reads the list as it is when the error arrives, so other items changed in
        // the meantime keep their newer state.
        return updateConversationStatusOperation(request)
                .threadWith(view)
                .doOnError { error ->
                    // Put the original item back when the update fails
                    listSubject.value?.let { list ->
                        listSubject.onNext(list.copy(
                                items = list.items.map {
                                    // Only this id is reset to the item as it was before the
                                    // click.
                                    if (it.id == original.id) original else it
                                }
                        ))
                    }
                }
                .handleWith(view)
    }
}
