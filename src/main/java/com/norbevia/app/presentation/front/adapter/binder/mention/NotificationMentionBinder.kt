/*
 * Binds one notification row that says a user mentioned the reader in a community post or comment.
 * resolveTitle builds the description as bold-marked HTML, the date is shown as relative time, and
 * the avatar is loaded as in the mention list. A click passes the whole MentionedPost to the
 * callback.
 */
package com.norbevia.app.presentation.front.adapter.binder.mention

import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.MentionedPost
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.DateFormatter
import com.squareup.picasso.Picasso

class NotificationMentionBinder(private val onClick: (MentionedPost) -> Unit) :
    BaseAdapterBinder<MentionedPost>(MentionedPost::class, R.layout.notification_item_mention) {

    override fun onBind(view: View, position: Int, mention: MentionedPost) {
        view.findViewById<TextView>(R.id.description).text =
            resolveTitle(view, mention.communityTitle, mention.user.name, mention.parentPostId != null)
        // A new DateFormatter is built from the view's context on each bind.
        view.findViewById<TextView>(R.id.date).text = DateFormatter(view.context).formatRelativeTime(mention.createdAt)
        view.findViewById<ImageView>(R.id.avatar).visibility = View.VISIBLE
        view.findViewById<CardView>(R.id.containerAvatar).visibility = View.VISIBLE

        // With an empty avatar URL no load starts and the layout's placeholder shows, not a reused
        // view's previous image.
        if (mention.user.avatarUrl != "") {
            Picasso.get().load(mention.user.avatarUrl).into(view.findViewById<ImageView>(R.id.avatar))
        } else {
            // Cancelling stops a pending load for a previous mention from overwriting the
            // placeholder.
            Picasso.get().cancelRequest(view.findViewById<ImageView>(R.id.avatar))
            view.findViewById<ImageView>(R.id.avatar).setImageResource(R.drawable.placeholder_image)
        }
        view.setOnClickListener { onClick(mention) }
    }

    /**
     * Chooses the localized phrase and wraps the name and community title in bold tags around it.
     * For name N, phrase P and title T the HTML is "<b>N</b> P <b>T</b>", which parses to a
     * Spanned with two bold runs.
     */
    private fun resolveTitle(view: View, communityTitle: String, name: String, isComment: Boolean): Spanned {
        val strRes =
            view.context.getString(if (isComment) R.string.mentioned_in_comment else R.string.mentioned_in_post)
        return HtmlCompat.fromHtml(
            String.format("<b>%s</b> %s <b>%s</b>", name, strRes, communityTitle),
            HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS
        )
    }
}
