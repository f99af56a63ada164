/*
 * Client compliance contract: reload, compliance tab, search text and client click streams come
 * in; the client items and opening one client go out.
 */
package com.norbevia.app.domain.presentation.client

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ClientListItem
import io.reactivex.Observable

interface ClientComplianceView : View {
    val reloadTrigger: Observable<Unit>
    val tabChangeTrigger: Observable<Client.Compliance>
    val searchValueTrigger: Observable<String>
    val clientClickTrigger: Observable<ClientListItem>

    fun displayItems(items: List<ClientListItem>)
    /**
     * Takes a full Client, while clicks emit a ClientListItem.
     */
    fun openClientDisplay(request: Client)
}
