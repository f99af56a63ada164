// Stands in for CarouselView (com.synnapps.carouselview): how pages get their content and report clicks.
package com.synnapps.carouselview

import android.view.View
import android.widget.ImageView

interface ImageListener {
    fun setImageForPosition(position: Int, imageView: ImageView)
}

interface ViewListener {
    fun setViewForPosition(position: Int): View
}

interface ImageClickListener {
    fun onClick(position: Int)
}
