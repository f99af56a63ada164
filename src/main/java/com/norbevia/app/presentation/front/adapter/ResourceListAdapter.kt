/*
 * Binds resource rows: the title in bold when unread, a formatted creation date, an attachment
 * icon and a click callback. Both date formats come from the same pattern resource through the
 * context's dateFormatter delegate, one in the default zone and one in UTC.
 */
package com.norbevia.app.presentation.front.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.ResourceList.Item
import com.norbevia.app.domain.structure.model.TimeZones
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter
import com.norbevia.app.presentation.util.extension.dateFormatter

import java.text.DateFormat

class ResourceListAdapter(
  context: Context,
  private val onClick: (Item) -> Unit
): ItemsAdapter<Item>() {

  private val dateFormat: DateFormat by context.dateFormatter(R.string.resources_dateformat)
  private val utcDateFormat: DateFormat by context.dateFormatter(R.string.resources_dateformat, TimeZones.UTC)

  init {
    setHasStableIds(true)
  }

  override fun getLayoutId(viewType: Int) = R.layout.item_resource

  /**
   * The id is the item's hashCode widened to Long, so it changes whenever a value that hashCode
   * covers changes.
   */
  override fun getId(item: Item) = item.hashCode().toLong()

  override fun onBind(view: View, position: Int, item: Item) {
    view.findViewById<TextView>(R.id.title).apply {
      text = item.title
      typeface = if (item.isUnread) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    if (item.created != null) {
      // Items without an attachment URL have their date shown in UTC; items with one use the
      // default zone.
      val format = if (item.attachmentUrl == null) utcDateFormat else dateFormat
      view.findViewById<TextView>(R.id.date).apply {
        text = format.format(item.created)
      }
    }

    view.findViewById<ImageView>(R.id.attachment).apply {
      visibility = if (item.hasAttachments) View.VISIBLE else View.GONE
    }

    view.setOnClickListener { onClick(item) }
  }
}
