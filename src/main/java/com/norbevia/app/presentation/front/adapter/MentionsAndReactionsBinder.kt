/*
 * Binds one fixed mentions-and-reactions row. The row always shows the same string resource and
 * calls onClick without passing the item, so nothing from the bound MentionAndReactionItem is
 * read.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.communities.MentionAndReactionItem
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class MentionsAndReactionsBinder(val onClick: () -> Unit) : BaseAdapterBinder<MentionAndReactionItem>(
        itemClass = MentionAndReactionItem::class,
        layoutId = R.layout.item_mentions_and_reactions_entry
) {

    override fun onBind(view: View, position: Int, item: MentionAndReactionItem) {
        // The listener is set again on each bind, replacing the one from any earlier bind of a
        // reused view.
        view.setOnClickListener { onClick() }
        view.findViewById<TextView>(R.id.title).text = view.context.getText(R.string.mentions_and_reactions)
    }

}
