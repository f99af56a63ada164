// Stands in for ScrollGalleryView (com.veinhorn.scrollgalleryview.loader.MediaLoader): loads one item
// into the big image and into its thumbnail.
package com.veinhorn.scrollgalleryview.loader

import android.content.Context
import android.widget.ImageView

interface MediaLoader {

    interface SuccessCallback {
        fun onSuccess()
    }

    fun isImage(): Boolean
    fun loadMedia(context: Context, imageView: ImageView, callback: SuccessCallback)
    fun loadThumbnail(context: Context, thumbnailView: ImageView, callback: SuccessCallback)
}
