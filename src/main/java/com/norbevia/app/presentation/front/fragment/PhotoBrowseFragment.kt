/*
 * Shows album photos in a swipeable, zoomable gallery that opens at a requested position and
 * reports each selected page to an optional listener. The `Request` is read lazily from the
 * fragment arguments, and `onCreated` builds the gallery from its photo URLs. `removeCurrentPhoto`
 * removes the same index from both `request.photos` and the gallery so the two stay aligned.
 * Attach the listener before `onCreated` runs, or it misses the starting position that is reported
 * during setup.
 */
package com.norbevia.app.presentation.front.fragment

import androidx.viewpager.widget.ViewPager
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentPhotoBrowseBinding
import com.norbevia.app.domain.structure.model.Album
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.util.picasso.PicassoMediaHelper
import com.veinhorn.scrollgalleryview.ScrollGalleryView
import com.veinhorn.scrollgalleryview.builder.GallerySettings

class PhotoBrowseFragment : BaseFragment<FragmentPhotoBrowseBinding>() {

    //region Related to itself part

    data class Request(
        var photos: List<Album.Photo>,
        var position: Int
    )

    //endregion

    //region Variables

    private lateinit var scrollGalleryView: ScrollGalleryView
    /**
     * Read on first access, which happens in `onCreated`; if the fragment has no arguments,
     * `arguments!!` throws.
     */
    private val request: Request by lazy {
        readExtra(arguments!!)
    }

    //endregion

    //region Related to nav part

    private var onSelection: ((position: Int) -> Unit)? = null

    fun withSelectionListener(
        listener: (position: Int) -> Unit
    ): PhotoBrowseFragment {
        onSelection = listener
        return this
    }

    //endregion

    //region Actions

    fun removeCurrentPhoto(newPosition: Int) {
        // The photo is dropped at the gallery's current index before the gallery removes its own
        // media, so both lists lose the same entry. `newPosition` must be valid in the shortened
        // list: with 3 photos and index 1 removed, only 0 or 1 remain.
        val newPhotos = request.photos.toMutableList().also { photos ->
            photos.removeAt(scrollGalleryView.currentItem)
        }
        request.photos = newPhotos
        scrollGalleryView.removeMedia(scrollGalleryView.currentItem)
        scrollGalleryView.currentItem = newPosition
    }

    //endregion

    //region Lifecycle receiver

    override fun onCreated() {
        scrollGalleryView = ScrollGalleryView
            .from(binding.viewer)
            .onPageChangeListener(PhotoChangeListener().also {
                // The starting position is pushed to the listener once, by hand, while the gallery
                // is being built.
                it.onPageSelected(request.position)
            })
            .settings(
                GallerySettings.from(childFragmentManager)
                    .thumbnailSize(100)
                    .enableZoom(true)
                    .build()
            )
            .add(
                PicassoMediaHelper.images(
                    request.photos.map {
                        it.imageUrl
                    }
                )
            )
            .build()
        scrollGalleryView.withHiddenThumbnails(true)
        // Set after `build()` so the gallery opens on the requested photo rather than the first
        // one.
        scrollGalleryView.currentItem = request.position
    }

    override fun onDestroying() {
        // nothing to do here
    }

    //endregion

    //region Scroll listener

    private inner class PhotoChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
            // nothing to do here
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // nothing to do here
        }

        override fun onPageSelected(position: Int) {
            // Does nothing when no listener was attached.
            onSelection?.invoke(position)
        }

    }

    //endregion

    //region Base fragment implementation

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_photo_browse
    }

    //endregion

}
