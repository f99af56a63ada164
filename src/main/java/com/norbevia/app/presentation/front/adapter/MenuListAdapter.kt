package com.norbevia.app.presentation.front.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.menu.SideMenuItem
import com.norbevia.app.presentation.front.base.adapter.ItemsAdapter

/**
 * Binds each side menu row and reports the whole SideMenuItem to onClick when the row is tapped.
 */
class MenuListAdapter(
  private val onClick: (SideMenuItem) -> Unit
): ItemsAdapter<SideMenuItem>() {

  override fun getLayoutId(viewType: Int) = R.layout.side_menu_item

  override fun onBind(view: View, position: Int, item: SideMenuItem) {
    view.findViewById<TextView>(R.id.title).apply { text = item.title }
    view.findViewById<ImageView>(R.id.icon).apply { setImageResource(item.resource) }

    // Rows without a divider hide it, so a recycled row does not keep one shown for another item.
    view.findViewById<View>(R.id.divider).visibility = if (item.hasDivider) View.VISIBLE else View.GONE

    view.setOnClickListener {
      onClick(item)
    }
  }
}
