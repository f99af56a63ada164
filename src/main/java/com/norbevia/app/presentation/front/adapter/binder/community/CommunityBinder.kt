/*
 * Binds one community row with its title, a member-count line, a cover image or placeholder, a
 * new-posts badge and a menu icon. Row clicks and menu clicks each pass the bound community to
 * their own callback. The menu icon is wired only when the binder's userType is not CLIENT.
 */
package com.norbevia.app.presentation.front.adapter.binder.community

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.getResourceColor
import com.squareup.picasso.Picasso

class CommunityBinder(
        private val onClick: (CommunityList.Community) -> Unit,
        private val onContextualClick: (CommunityList.Community) -> Unit,
        private val userType: UserType
) : BaseAdapterBinder<CommunityList.Community>(CommunityList.Community::class, R.layout.item_community_entry) {

  override fun onBind(view: View, position: Int, item: CommunityList.Community) {
    view.findViewById<TextView>(R.id.title).text = item.title
    view.findViewById<TextView>(R.id.subTitle).text = membersCount(view.context, item.userCount)

    // An image is loaded only for a URL that is non-null and non-empty; any other value falls
    // through to the placeholder branch.
    item.imageUrl?.takeIf(String::isNotEmpty)?.let {
      Picasso.get().load(it).into(view.findViewById<ImageView>(R.id.image))
      view.findViewById<ImageView>(R.id.image).setBackgroundColor(view.context
              .getResourceColor(R.color.exo_white))
      view.findViewById<ImageView>(R.id.image).visibility = View.VISIBLE
      view.findViewById<ImageView>(R.id.placeholder).visibility = View.GONE
    } ?: run {
      // A recycled row drops the picture, and any load still running, of the community it showed.
      Picasso.get().cancelRequest(view.findViewById<ImageView>(R.id.image))
      view.findViewById<ImageView>(R.id.image).setImageDrawable(null)
      view.findViewById<ImageView>(R.id.placeholder).visibility = View.VISIBLE
      view.findViewById<ImageView>(R.id.image).setBackgroundColor(view.context
              .getResourceColor(R.color.exo_gray))
    }

    view.setOnClickListener { onClick(item) }
    view.findViewById<TextView>(R.id.newPostsAvailable).visibility = if (!item.hasNewPosts) View.GONE else View.VISIBLE
    view.findViewById<ImageView>(R.id.more).apply {
      // userType is fixed for the binder, so every row in one list gets the same outcome: hidden
      // for CLIENT, otherwise wired to onContextualClick.
      if (userType == UserType.CLIENT)
        visibility = View.GONE else setOnClickListener {
        onContextualClick(item)
      }
    }
  }

  /**
   * Chooses between two string resources. For usersCount 3, the members_available_community format
   * is filled with 3. A count of 0, or any negative count, returns the no-members text instead.
   */
  private fun membersCount(context: Context, usersCount: Int): String {
    return if (usersCount > 0) {
      val formatMembersAvailableCommunityActions = context.resources
              .getString(R.string.members_available_community)
      // String.format runs with the default locale, so the number follows that locale's
      // formatting.
      String.format(formatMembersAvailableCommunityActions, usersCount)
    } else {
      context.resources.getString(R.string.no_members_on_community)
    }
  }

}
