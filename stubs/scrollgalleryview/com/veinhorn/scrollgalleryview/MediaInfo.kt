// Stands in for ScrollGalleryView (com.veinhorn.scrollgalleryview.MediaInfo): one gallery item.
package com.veinhorn.scrollgalleryview

import com.veinhorn.scrollgalleryview.loader.MediaLoader

class MediaInfo private constructor(val loader: MediaLoader, val description: String?) {
    companion object {
        @JvmStatic
        fun mediaLoader(loader: MediaLoader) = MediaInfo(loader, null)

        @JvmStatic
        fun mediaLoader(loader: MediaLoader, description: String) = MediaInfo(loader, description)
    }
}
