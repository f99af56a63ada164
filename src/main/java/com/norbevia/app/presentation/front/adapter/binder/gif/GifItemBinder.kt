/*
 * Binds one row of the GIF grid. The row's LinearLayout is refilled with one ImageView per
 * GifInfo, and each view is weighted by its aspect ratio so all images share the row height. Each
 * thumbnail is loaded as a GIF through Glide, and tapping it passes its GifInfo to onClick.
 */
package com.norbevia.app.presentation.front.adapter.binder.gif

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

import kotlin.math.roundToInt

class GifItemBinder(
    private val onClick: (gif: GifInfo) -> Unit
) : BaseAdapterBinder<Gif.GifItem>(
    Gif.GifItem::class,
    R.layout.item_gif
) {

    override fun onBind(view: View, position: Int, item: Gif.GifItem) {
        val context = view.context
        view.findViewById<LinearLayout>(R.id.llGifItemParent).run {
            // Recycled rows still hold the previous item's images, so those are removed before new
            // ones are added.
            removeAllViews()
            var sumRatio = 0f
            item.gifsInfo.forEach {
                sumRatio += it.width.toFloat() / it.height
            }
            // Each child's weight is its width/height ratio, and weightSum is their total, so
            // widths follow the ratios. For example, 200x100 and 100x100 give weights 2 and 1 out
            // of 3, so they take two thirds and one third of the width left after margins.
            weightSum = sumRatio
            item.gifsInfo.forEachIndexed { index, gifInfo ->
                addView(ImageView(context))
                getChildAt(index).layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    gifInfo.width.toFloat() / gifInfo.height
                ).apply { setMargins(context.getPxFromDP(2), 0, 0, 0) }
                Glide.with(context)
                    .asGif()
                    .load(gifInfo.thumbnailUrl)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade(100))
                    .into(getChildAt(index) as ImageView)

                getChildAt(index).setOnClickListener { onClick.invoke(gifInfo) }
            }
        }
    }

    /**
     * Converts dp to whole pixels using the screen density, so 2 dp at density 3.0 becomes 6 px.
     */
    private fun Context.getPxFromDP(value: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).roundToInt()
    }
}
