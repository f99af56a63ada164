/*
 * Binds each ClientListItem to an item_client_compliance row showing avatar, name and a compliance
 * line, and passes the tapped item to the callback.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.ClientListItem
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.squareup.picasso.Picasso

class ClientComplianceAdapter(private val onItemClick: (item: ClientListItem) -> Unit) : ItemsAdapter<ClientListItem>() {

    override fun getLayoutId(viewType: Int) = R.layout.item_client_compliance

    override fun onBind(view: View, position: Int, item: ClientListItem) {
        Picasso.get().load(item.avatarUrl).into(view.findViewById<ImageView>(R.id.avatar))
        view.findViewById<TextView>(R.id.name).text = item.name
        // The first and last values of progress become the two format arguments, and when progress
        // is null both arguments are null.
        view.findViewById<TextView>(R.id.compliance).text = view.context.getString(R.string.compliance_status, item.progress?.first, item.progress?.last)
        // AT_RISK colours the line as an error and every other status as primary text. Because the
        // colour is set on every bind, a reused row never keeps an earlier colour.
        view.findViewById<TextView>(R.id.compliance).setResourceColor(
            if (item.compliance == Client.Compliance.AT_RISK) R.color.text_error
            else R.color.text_primary
        )

        view.setOnClickListener {
            onItemClick(item)
        }
    }
}
