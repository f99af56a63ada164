/*
 * Binds one comment row of a community post list to its Post. It fills in the name, relative date
 * and description, hands resources and rich-link previews to CommunityResourcesManager, and hands
 * the like count and button to CommunityLikesManager. config receives the whole item list and the
 * row's position so it can inspect the following item.
 */
package com.norbevia.app.presentation.logic.manager

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.norbevia.app.R
import com.norbevia.app.data.util.extension.toHTML
import com.norbevia.app.domain.presentation.communities.CommunityPostItem
import com.norbevia.app.domain.presentation.communities.PostFooter
import com.norbevia.app.domain.presentation.mentions.MentionsHandler
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.util.DateFormatter
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.norbevia.app.presentation.util.extension.getResourceColor

class CommunityCommentsManager(
    private val resourcesManager: CommunityResourcesManager,
    private val likesManager: CommunityLikesManager
) {
    /**
     * One MentionsHandler is created per manager and reused for every row.
     */
    val mentionsHandler = MentionsHandler()

    fun config(
        items: List<CommunityPostItem>,
        post: Post,
        view: View,
        position: Int,
        onOption: ((Post) -> Unit),
        onResourceClick: (PostResource) -> Unit,
        onLike: (Post) -> Unit
    ) {
        // At the last row nextPosition equals items.size, so the bounds check below hides the
        // divider. For example, position 4 of a 5-item list gives 5.
        val nextPosition = position + 1
        val nameTextView = view.findViewById<TextView>(R.id.name)
        nameTextView.typeface = Typeface.DEFAULT_BOLD
        // A post with no user sets the name text to null, leaving it blank.
        view.findViewById<TextView>(R.id.name).text = post.user?.name
        view.findViewById<TextView>(R.id.date).text = DateFormatter(view.context).formatRelativeTime(post.createdAt)
        // Mentions are resolved in the raw description, which is then converted to HTML and parsed
        // into styled text, honoring CSS colors.
        val description = mentionsHandler.handleMentions(post.description, post.mentions)
        val formattedDescription = HtmlCompat.fromHtml(
            description.toHTML(),
            HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS
        )
        view.findViewById<TextView>(R.id.content).text = formattedDescription
        // Visibility depends on the raw description, not on the formatted result.
        view.findViewById<TextView>(R.id.content).visibility = if (post.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        val resources = post.resources
        // Resource processing is skipped when the post has no resource list. Rich links and the
        // container layout are still handled for every post.
        if (resources != null) {
            resourcesManager.processResources(
                resources, view,
                view.findViewById(R.id.commentsContentContainer),
                view.findViewById(R.id.commentCarrousel),
                onResourceClick
            )
        }
        resourcesManager.formatRichLinks(post, view, view.findViewById(R.id.previewOnComment),
            view.findViewById(R.id.commentsContentContainer))
        resourcesManager.handleContainer(post, view.findViewById(R.id.commentsContentContainer),
            view.findViewById(R.id.previewOnComment), view.findViewById(R.id.commentCarrousel))

        // The divider is shown only when the next item is the post footer
        if (nextPosition < items.size && items[nextPosition] is PostFooter) {
            view.findViewById<View>(R.id.commentDivider).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.commentDivider).visibility = View.GONE
        }
        likesManager.formatLikeFromPost(post, view.findViewById(R.id.amountOfLikes))
        likesManager.likesContainerVisibility(view, post)
        displayLikeButton(view, post)
        // Each click asks changeLikeState for the inverse of post.liked, then redraws the likes
        // container and the button from post.
        view.findViewById<TextView>(R.id.likeComment).setOnClickListener {
            likesManager.changeLikeState(
                post,
                view.findViewById(R.id.amountOfLikes),
                !post.liked, onLike
            )
            likesManager.likesContainerVisibility(view, post)
            displayLikeButton(view, post)
        }
        resourcesManager.enableOwnership(view, post, onOption)
    }

    /**
     * A liked post gets a bold label in the theme's colorPrimary, an unliked one a regular label
     * in the community subtitle color; the label text is reset on every call.
     */
    private fun displayLikeButton(view: View, post: Post){
        val context = view.context
        val primaryColor = ColorStateList.valueOf(context.getAttributeColor(R.attr.colorPrimary)).defaultColor
        val secondaryColor = context.getResourceColor(R.color.community_post_subtitle)
        val color = if(post.liked) primaryColor else secondaryColor
        view.findViewById<TextView>(R.id.likeComment).typeface = if(post.liked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        view.findViewById<TextView>(R.id.likeComment).setText(R.string.community_like)
        view.findViewById<TextView>(R.id.likeComment).setTextColor(color)
    }
}
