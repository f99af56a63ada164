/*
 * Plain holder around an inflated item view, created by BaseAdapter.
 */
package com.norbevia.app.presentation.front.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
