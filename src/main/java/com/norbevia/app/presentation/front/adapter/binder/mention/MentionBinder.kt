/*
 * Binds one row of a mention suggestion list for a UserMentionable item in the user_item_mention
 * layout. Each bind fills the name, shows the avatar and its card, loads the avatar through
 * Picasso or falls back to a placeholder, and wires click and touch listeners. A click hands the
 * callback a new UserMentionDTO built from only the user's id and name, not the bound item itself.
 */
package com.norbevia.app.presentation.front.adapter.binder.mention

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.communities.UserMentionDTO
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.squareup.picasso.Picasso

class MentionBinder(private val onClick: (UserMentionDTO) -> Unit) :
    BaseAdapterBinder<UserMentionable>(UserMentionable::class, R.layout.user_item_mention) {

    override fun onBind(view: View, position: Int, user: UserMentionable) {
        view.findViewById<TextView>(R.id.name).text = user.name
        // Both avatar views are made visible on every bind instead of relying on the layout's
        // initial state.
        view.findViewById<ImageView>(R.id.avatar).visibility = View.VISIBLE
        view.findViewById<CardView>(R.id.containerAvatar).visibility = View.VISIBLE

        // An empty URL skips the load and shows the layout's placeholder, not a recycled row's avatar.
        if (user.avatarUrl != "") {
            Picasso.get().load(user.avatarUrl).into(view.findViewById<ImageView>(R.id.avatar))
        } else {
            // Any Picasso load still pending for this ImageView is cancelled first, so a late
            // image for an earlier user cannot replace the placeholder.
            Picasso.get().cancelRequest(view.findViewById<ImageView>(R.id.avatar))
            view.findViewById<ImageView>(R.id.avatar).setImageResource(R.drawable.placeholder_image)
        }
        view.setOnClickListener { onClick(UserMentionDTO(user.id, user.name)) }
        // Keep the enclosing list from stealing touches while this item is touched
        view.setOnTouchListener { v, _: MotionEvent ->
            v.parent.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event unconsumed, so the click listener above still
            // fires.
            false
        }
    }
}
