/*
 * Routes each item to binders kept in the order given: the first binder that accepts an item sets
 * its view type, and that index picks the binder's layout and its onPrepare hook for new rows.
 */
package com.norbevia.app.presentation.front.base.adapter

import android.view.View
import android.view.ViewGroup

abstract class BinderAdapter<T : Any>(vararg binders: BaseAdapterBinder<T>) : ItemsAdapter<T>()
{

	private val binders = binders.toList()

	override fun onBind(view: View, position: Int, item: T)
	{
		// Every binder is offered the item, but each one binds only items it accepts.
		binders.forEach { it.bind(view, position, item) }
	}


	final override fun getViewType(item: T): Int
	{
		return binders.indexOfFirst { it.shouldBind(item) }
	}

	final override fun getLayoutId(viewType: Int): Int
	{
		return binders[viewType].layoutId
	}

	final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
	{
		val holder = super.onCreateViewHolder(parent, viewType)
		val binder = binders[viewType]
		binder.onPrepare(holder.itemView)
		return holder
	}

}
