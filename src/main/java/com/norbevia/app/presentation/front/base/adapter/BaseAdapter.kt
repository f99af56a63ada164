package com.norbevia.app.presentation.front.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Inflates the layout of each view type; subclasses bind the holders.
 */
abstract class BaseAdapter : RecyclerView.Adapter<ViewHolder>() {

    @LayoutRes
    abstract fun getLayoutId(viewType: Int): Int

    /**
     * attachToRoot is false because the RecyclerView adds the view itself. The parent still
     * supplies the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))
}
