/*
 * Subclasses supply onBind and may override getViewType and getId; the RecyclerView callbacks look
 * each of them up by position in items.
 */
package com.norbevia.app.presentation.front.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a list of items and binds each one to its view; setting the items redraws the list.
 */
abstract class ItemsAdapter<T : Any> : BaseAdapter() {

    var items: List<T> = emptyList()
        /**
         * The JVM name keeps this setter from clashing with setItems below, which has the same
         * signature; either way notifyDataSetChanged rebinds every row.
         */
        @JvmName("assignItems") set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setItems(items: List<T>) {
        this.items = items
    }

    abstract fun onBind(view: View, position: Int, item: T)

    open fun getViewType(item: T): Int = 0

    open fun getId(item: T): Long = RecyclerView.NO_ID

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = getViewType(items[position])

    override fun getItemId(position: Int): Long = getId(items[position])

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        onBind(holder.itemView, position, items[position])
}
