/*
 * Binds one post attachment thumbnail. GIFs load through Glide as animations, videos show a
 * placeholder tinted with the theme's colorPrimary, and all other resources load through Picasso.
 * The remove icon sends the row's position, wrapped in PhotoToRemove, to onRemove.
 */
package com.norbevia.app.presentation.front.adapter.binder.community

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.communities.PhotoToRemove
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.squareup.picasso.Picasso

class PostAttachmentBinder(
        private val onRemove: (PhotoToRemove) -> Unit

) : BaseAdapterBinder<PostResource>(PostResource::class, R.layout.item_community_post_resource) {
  override fun onBind(view: View, position: Int, item: PostResource) {
    val url = item.url
    // Only the video placeholder is tinted; a recycled row drops the tint of an earlier video.
    view.findViewById<ImageView>(R.id.image).clearColorFilter()
    // isGif is tested before isVideo, so a resource with both flags is shown as a GIF.
    if (item.isGif) {
      Glide.with(view.context).asGif().load(url).fitCenter().into(view.findViewById<ImageView>(R.id.image))
    } else if (item.isVideo) {
      view.findViewById<ImageView>(R.id.image).setImageResource(R.drawable.placeholder_video)
      val tintColor = view.context.getAttributeColor(R.attr.colorPrimary)
      // MULTIPLY blends the theme colour into the placeholder's own pixels, so its shape stays
      // visible.
      view.findViewById<ImageView>(R.id.image).setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
    } else {
      Picasso.get().load(url).into(view.findViewById<ImageView>(R.id.image))
    }

    view.findViewById<ImageView>(R.id.removeItem).setOnClickListener {
      // The position is captured when the row is bound, not read again when the icon is clicked.
      onRemove(PhotoToRemove(position))
    }
  }
}
