// Stands in for CarouselView (com.synnapps.carouselview.CarouselView): pages of images or views with a
// row of dots showing the current page.
package com.synnapps.carouselview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val pager = ViewPager(context)
    private val indicator = LinearLayout(context)
    private var imageListener: ImageListener? = null
    private var viewListener: ViewListener? = null
    private var imageClickListener: ImageClickListener? = null

    var pageCount = 0
        set(value) {
            field = value
            refresh()
        }

    var currentItem: Int
        get() = pager.currentItem
        set(value) { pager.currentItem = value }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        pager.adapter = Pages()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = markDot(position)
        })
    }

    fun setImageListener(listener: ImageListener) {
        imageListener = listener
        refresh()
    }

    fun setViewListener(listener: ViewListener) {
        viewListener = listener
        refresh()
    }

    fun setImageClickListener(listener: ImageClickListener) {
        imageClickListener = listener
    }

    fun setIndicatorVisibility(visibility: Int) {
        indicator.visibility = visibility
    }

    private fun refresh() {
        pager.adapter?.notifyDataSetChanged()
        indicator.removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(pageCount) {
            indicator.addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.WHITE) }
            }, LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, size, size / 2, size) })
        }
        markDot(pager.currentItem)
    }

    private fun markDot(position: Int) {
        for (i in 0 until indicator.childCount) indicator.getChildAt(i).alpha = if (i == position) 1f else 0.4f
    }

    private inner class Pages : PagerAdapter() {
        override fun getCount() = if (imageListener != null || viewListener != null) pageCount else 0

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = viewListener?.setViewForPosition(position) ?: ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                imageListener?.setImageForPosition(position, this)
                imageClickListener?.let { listener -> setOnClickListener { listener.onClick(position) } }
            }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

        override fun getItemPosition(item: Any) = POSITION_NONE
    }
}
