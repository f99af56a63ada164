/*
 * Binds each AlbumList.Item to an item_album view showing its thumbnail, title and photo count,
 * and passes the tapped item itself to the callback.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.AlbumList
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import com.squareup.picasso.Picasso

class AlbumListAdapter(private val onClick: (item: AlbumList.Item) -> Unit) : ItemsAdapter<AlbumList.Item>() {

    override fun getLayoutId(viewType: Int) = R.layout.item_album

    override fun onBind(view: View, position: Int, item: AlbumList.Item) {
        Picasso.get().load(item.thumbnailUrl).into(view.findViewById<ImageView>(R.id.image))
        view.findViewById<TextView>(R.id.title).text = item.title
        // The count both picks the plural form and fills its placeholder, so a count of 1 selects
        // the singular wording and 5 the plural one.
        view.findViewById<TextView>(R.id.count).text = view.resources.getQuantityString(R.plurals.photos_count, item.count, item.count)
        view.setOnClickListener {
            onClick(item)
        }
    }
}
