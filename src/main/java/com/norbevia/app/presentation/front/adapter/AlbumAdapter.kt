/*
 * Binds each Album.Photo to an item_photo view, loading its thumbnail with Picasso and reporting
 * taps by position.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import android.widget.ImageView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import com.squareup.picasso.Picasso

class AlbumAdapter(private val onClick: (position: Int) -> Unit) : ItemsAdapter<Album.Photo>() {

    override fun getLayoutId(viewType: Int) = R.layout.item_photo

    override fun onBind(view: View, position: Int, item: Album.Photo) {
        Picasso.get().load(item.thumbnailUrl).into(view.findViewById<ImageView>(R.id.image))
        view.setOnClickListener {
            // The position is captured when the view is bound, not when it is tapped.
            onClick(position)
        }
    }
}
