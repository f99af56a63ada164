// Stands in for ScrollGalleryView (com.veinhorn.scrollgalleryview.ScrollGalleryView): a pager of images
// with a row of thumbnails under it.
package com.veinhorn.scrollgalleryview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.veinhorn.scrollgalleryview.builder.GallerySettings
import com.veinhorn.scrollgalleryview.loader.MediaLoader

class ScrollGalleryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val media = mutableListOf<MediaInfo>()
    private val pager = ViewPager(context)
    private val thumbnails = LinearLayout(context)
    private val thumbnailsScroll = HorizontalScrollView(context)
    private var settings: GallerySettings? = null

    var currentItem: Int
        get() = pager.currentItem
        set(value) { pager.currentItem = value }

    init {
        orientation = VERTICAL
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        thumbnailsScroll.addView(thumbnails)
        addView(thumbnailsScroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        pager.adapter = Pages()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = markThumbnail(position)
        })
    }

    fun withHiddenThumbnails(hidden: Boolean) {
        thumbnailsScroll.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    fun removeMedia(position: Int) {
        media.removeAt(position)
        thumbnails.removeViewAt(position)
        pager.adapter?.notifyDataSetChanged()
        markThumbnail(pager.currentItem)
    }

    private fun add(items: List<MediaInfo>) {
        val size = settings?.thumbnailSize ?: 100
        items.forEach { item ->
            media += item
            val thumbnail = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setOnClickListener { pager.currentItem = thumbnails.indexOfChild(it) }
            }
            thumbnails.addView(thumbnail, LayoutParams(size, size))
            item.loader.loadThumbnail(context, thumbnail, Loaded(null))
        }
        pager.adapter?.notifyDataSetChanged()
        markThumbnail(pager.currentItem)
    }

    private fun markThumbnail(position: Int) {
        for (i in 0 until thumbnails.childCount) thumbnails.getChildAt(i).alpha = if (i == position) 1f else 0.5f
        thumbnails.getChildAt(position)?.let { thumbnailsScroll.smoothScrollTo(it.left, 0) }
    }

    private class Loaded(private val progress: View?) : MediaLoader.SuccessCallback {
        override fun onSuccess() {
            progress?.visibility = View.GONE
        }
    }

    private inner class Pages : PagerAdapter() {
        override fun getCount() = media.size

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = media[position]
            val image = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
            if (settings?.isZoomEnabled == true) zoomable(image)
            val progress = ProgressBar(context)
            val page = FrameLayout(context).apply {
                tag = item
                addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                addView(progress, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
            container.addView(page)
            item.loader.loadMedia(context, image, Loaded(progress))
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

        override fun getItemPosition(item: Any) = media.indexOf((item as View).tag).takeIf { it >= 0 } ?: POSITION_NONE
    }

    private fun zoomable(image: ImageView) {
        val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scale = (image.scaleX * detector.scaleFactor).coerceIn(1f, 4f)
                image.scaleX = scale
                image.scaleY = scale
                return true
            }
        })
        image.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            if (event.pointerCount > 1) image.parent.requestDisallowInterceptTouchEvent(true)
            event.pointerCount > 1 || image.scaleX > 1f
        }
    }

    class Builder internal constructor(private val view: ScrollGalleryView) {
        private val items = mutableListOf<MediaInfo>()

        fun onPageChangeListener(listener: ViewPager.OnPageChangeListener) = apply { view.pager.addOnPageChangeListener(listener) }
        fun settings(settings: GallerySettings) = apply { view.settings = settings }
        fun add(media: List<MediaInfo>) = apply { items += media }
        fun build() = view.apply { add(items) }
    }

    companion object {
        @JvmStatic
        fun from(view: ScrollGalleryView) = Builder(view)
    }
}
