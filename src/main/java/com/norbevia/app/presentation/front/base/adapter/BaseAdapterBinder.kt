/*
 * Ties one exact item class to one layout: bind passes an item, cast to T, to the subclass's
 * onBind only if its runtime class equals itemClass, so subclasses of T never match.
 */
package com.norbevia.app.presentation.front.base.adapter

import android.view.View
import androidx.annotation.LayoutRes
import kotlin.reflect.KClass

abstract class BaseAdapterBinder<out T : Any>(
	private val itemClass: KClass<T>,
	@LayoutRes val layoutId: Int
)
{

	open fun shouldBind(item: Any) = item::class == itemClass


	fun bind(view: View, position: Int, item: Any)
	{
		if (shouldBind(item)) onBind(view, position, item as T)
	}

	protected abstract fun onBind(view: View, position: Int, item: @UnsafeVariance T)

	open fun onPrepare(view: View)
	{
	}

}
