/*
 * Binds one CommunityUser row: Picasso loads the avatar, the name is shown, a check mark appears
 * when isInCommunity is true, and a click passes the user to onSelect.
 */
package com.norbevia.app.presentation.front.adapter.binder.community

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.squareup.picasso.Picasso

class CommunityUsersBinder(
    val onSelect: (CommunityUser) -> Unit
) : BaseAdapterBinder<CommunityUser>(CommunityUser::class, R.layout.item_client_grouped_entry) {

  override fun onBind(view: View, position: Int, item: CommunityUser) {
    Picasso.get().load(item.avatarUrl).into(view.findViewById<ImageView>(R.id.avatar))

    view.findViewById<TextView>(R.id.name).text = item.name
    view.setOnClickListener {
      onSelect(item)
    }

    // Both branches set the check mark's visibility, so a recycled row never keeps the previous
    // user's state.
    if (item.isInCommunity) {
      view.findViewById<ImageView>(R.id.checked).visibility = View.VISIBLE
    } else {
      view.findViewById<ImageView>(R.id.checked).visibility = View.GONE
    }

  }

}
