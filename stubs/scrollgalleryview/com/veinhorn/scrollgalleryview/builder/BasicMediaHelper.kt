// Stands in for ScrollGalleryView (com.veinhorn.scrollgalleryview.builder.BasicMediaHelper): makes
// MediaInfo items from URLs; the app supplies the loader.
package com.veinhorn.scrollgalleryview.builder

import com.veinhorn.scrollgalleryview.MediaInfo

abstract class BasicMediaHelper {
    abstract fun image(url: String): MediaInfo
    abstract fun image(url: String, description: String): MediaInfo
    abstract fun images(urls: List<String>): List<MediaInfo>
    abstract fun images(vararg urls: String): List<MediaInfo>
}
