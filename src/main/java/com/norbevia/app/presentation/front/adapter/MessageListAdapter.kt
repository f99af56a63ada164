/*
 * Shows message list items through header, footer, own and other message binders given to
 * BinderAdapter, and adds a click callback to every bound row.
 */
package com.norbevia.app.presentation.front.adapter

import android.content.Context
import android.view.View

import com.norbevia.app.domain.presentation.message.MessageListView.Item
import com.norbevia.app.presentation.front.adapter.binder.message.MessageFooterBinder
import com.norbevia.app.presentation.front.adapter.binder.message.MessageHeaderBinder
import com.norbevia.app.presentation.front.adapter.binder.message.MessageOtherBinder
import com.norbevia.app.presentation.front.adapter.binder.message.MessageOwnBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class MessageListAdapter(
  context: Context,
  private val onItemClick: (Item) -> Unit
) : BinderAdapter<Item>(MessageHeaderBinder(context), MessageFooterBinder(context), MessageOwnBinder(), MessageOtherBinder()) {

  /**
   * Calls super first so the binders fill the row before the listener is set; the listener is set
   * again on each bind, so a recycled view reports the item it now shows.
   */
  override fun onBind(view: View, position: Int, item: Item) {
    super.onBind(view, position, item)
    view.setOnClickListener { onItemClick(item) }
  }
}
