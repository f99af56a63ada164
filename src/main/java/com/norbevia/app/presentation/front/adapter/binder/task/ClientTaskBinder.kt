/*
 * Binds a ClientTask to a client_tasks_list_item row. The item's title goes into the title
 * TextView, and a tap on the row passes that same item to onSelect.
 */
package com.norbevia.app.presentation.front.adapter.binder.task

import android.view.View
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.ClientTask
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class ClientTaskBinder(val onSelect: (ClientTask) -> Unit) : BaseAdapterBinder<ClientTask>(
    itemClass = ClientTask::class,
    layoutId = R.layout.client_tasks_list_item
) {
    override fun onBind(view: View, position: Int, item: ClientTask) {
        view.findViewById<TextView>(R.id.title).text = item.title
        view.setOnClickListener { onSelect(item) }
    }
}
