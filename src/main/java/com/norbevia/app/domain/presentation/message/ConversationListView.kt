/*
 * Conversation list contract: the request and the reload, tab, search, item and status click
 * streams come in; item display and opening a message list go out.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.ConversationList
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import io.reactivex.Observable

interface ConversationListView : View {
    val request: GetMessageListRequest
    /**
     * The value tells whether the reload shows progress.
     */
    val reloadTrigger: Observable<Boolean>
    val tabChangeTrigger: Observable<Tab>
    val searchValueTrigger: Observable<String>
    val itemClickTrigger: Observable<ConversationList.Item>
    /**
     * A status click carries the item together with the chosen Status.
     */
    val itemStatusClickTrigger: Observable<Pair<ConversationList.Item, Status>>

    fun displayItems(items: List<ConversationList.Item>)
    fun openMessageList(request: GetMessageListRequest)

    /**
     * Tab and Status spell it differently: Tab has FOLLOW_UP with an underscore, Status has
     * FOLLOWUP without one, and only Tab has INBOX.
     */
    enum class Tab { INBOX, UNREAD, FOLLOW_UP, DONE }

    enum class Status { UNREAD, FOLLOWUP, DONE }
}
