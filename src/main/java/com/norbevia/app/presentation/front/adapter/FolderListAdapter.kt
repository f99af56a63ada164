/*
 * Lists resource items as folder rows. Each row shows the item's title, in bold when the item is
 * unread, and passes a row tap to onClick. Stable ids come from the hash of the item's id.
 */
package com.norbevia.app.presentation.front.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.ResourceList
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter

class FolderListAdapter(
    private val onClick: (ResourceList.Item) -> Unit
) : ItemsAdapter<ResourceList.Item>() {

    override fun getId(item: ResourceList.Item): Long {
        return item.id.hashCode().toLong()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_resource_folder
    }

    override fun onBind(view: View, position: Int, item: ResourceList.Item) {
        view.findViewById<TextView>(R.id.title).text = item.title
        // Both branches set the typeface explicitly, so a reused row never keeps bold from an
        // earlier unread item.
        val typeFace = if (item.isUnread) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        view.findViewById<TextView>(R.id.title).setTypeface(typeFace)
        view.setOnClickListener { onClick(item) }
    }


    init {
        setHasStableIds(true)
    }

}
