/*
 * Shows connected apps as single-layout rows. Each row shows the item's app text as its title and
 * reports a tap anywhere on the row to onClick.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.ConnectedAppItem
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter

class ConnectedAppAdapter(
    private val onClick: (ConnectedAppItem) -> Unit
) : ItemsAdapter<ConnectedAppItem>() {

    init {
        setHasStableIds(true)
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_connected_app

    override fun onBind(view: View, position: Int, item: ConnectedAppItem) {
        view.findViewById<TextView>(R.id.app_title).apply {
            text = item.app
        }
        // The listener captures the item bound now and is replaced on each rebind, so a recycled
        // row never reports an old item.
        view.setOnClickListener {
            onClick(item)
        }
    }
}
