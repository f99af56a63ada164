/*
 * Turns image URLs into gallery entries that Picasso loads. Each URL, with or without a
 * description, becomes a MediaInfo wrapping an ImageLoader. The gallery then calls loadMedia for
 * the full view and loadThumbnail for the strip, each showing a placeholder while loading. Only
 * success reaches the gallery's callback.
 */
package com.norbevia.app.presentation.util.picasso

import android.content.Context
import android.widget.ImageView

import com.norbevia.app.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.veinhorn.scrollgalleryview.MediaInfo
import com.veinhorn.scrollgalleryview.builder.BasicMediaHelper
import com.veinhorn.scrollgalleryview.loader.MediaLoader
import com.veinhorn.scrollgalleryview.loader.MediaLoader.SuccessCallback

object PicassoMediaHelper : BasicMediaHelper() {

    override fun image(url: String): MediaInfo = mediaInfo(url, null)
    override fun image(url: String, description: String): MediaInfo = mediaInfo(url, description)

    override fun images(urls: List<String>): List<MediaInfo> = urls.map { mediaInfo(it, null) }

    /**
     * The vararg form forwards to the list overload, so both use the same mapping.
     */
    override fun images(vararg urls: String): List<MediaInfo> = images(urls.asList())

    /**
     * A null description picks the factory overload without a description.
     */
    private fun mediaInfo(url: String, description: String?): MediaInfo =
        if (description != null) {
            MediaInfo.mediaLoader(ImageLoader(url), description)
        } else {
            MediaInfo.mediaLoader(ImageLoader(url))
        }

    private class ImageLoader(private val url: String) : MediaLoader {

        companion object {
            /**
             * Used for both width and height; with centerInside a 400x200 image becomes 100x50,
             * fitted in the square without cropping.
             */
            private const val thumbnailSize = 100
        }

        private class ImageCallback(private val callback: SuccessCallback) : Callback {

            override fun onSuccess() {
                callback.onSuccess()
            }

            /**
             * Failures are ignored, so the gallery's callback is never called for them.
             */
            override fun onError(exception: Exception) {}
        }

        override fun isImage(): Boolean = true

        override fun loadMedia(
            context: Context,
            imageView: ImageView,
            callback: SuccessCallback
        ) {
            Picasso.get()
                .load(url)
                .placeholder(R.drawable.placeholder_image)
                .into(imageView, ImageCallback(callback))
        }

        override fun loadThumbnail(
            context: Context,
            thumbnailView: ImageView,
            callback: SuccessCallback
        ) {
            Picasso.get()
                .load(url)
                .resize(thumbnailSize, thumbnailSize)
                .placeholder(R.drawable.placeholder_image)
                .centerInside()
                .into(thumbnailView, ImageCallback(callback))
        }
    }
}
