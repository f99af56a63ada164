/*
 * Binds one community post onto a row view: it fills the description with resolved mentions, the
 * author, the comment count, the separator and the previous-comments button itself. Likes go to
 * the likes manager; media, rich links, container layout and ownership options go to the resources
 * manager. Media processing runs only when the post has resources, but indicator, rich-link and
 * container handling always run, in that order. showPinnedPosts is shared by every config call on
 * this instance: changePinedVisibility flips it, and each later config call hides or shows its row
 * from it.
 */
package com.norbevia.app.presentation.logic.manager

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import com.norbevia.app.R
import com.norbevia.app.data.util.extension.toHTML
import com.norbevia.app.domain.presentation.communities.CommunityPostItem
import com.norbevia.app.domain.presentation.communities.PostItem
import com.norbevia.app.domain.presentation.mentions.MentionsHandler
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.util.DateFormatter
import com.squareup.picasso.Picasso
import com.synnapps.carouselview.CarouselView

class CommunityPostsManager(
    private val resourcesManager: CommunityResourcesManager,
    private val likesManager: CommunityLikesManager
) {
    /**
     * Three states: null means never toggled and rows show, false hides every row passed to
     * config, true shows them again.
     */
    var showPinnedPosts: Boolean? = null
    val mentionsHandler = MentionsHandler()

    fun config(
        items: List<CommunityPostItem>,
        post: Post,
        view: View,
        position: Int,
        onOptions: (Post) -> Unit,
        onComment: ((Post) -> Unit)?,
        onLike: (Post) -> Unit,
        onResourceClick: (PostResource) -> Unit
    ) {
        // Only an explicit false hides the row; null and true both fall through to the full
        // binding below.
        if (showPinnedPosts != null && showPinnedPosts == false) {
            view.visibility = View.GONE
            return
        }
        // Reset to visible so that a view hidden by an earlier config call shows again once pinned
        // posts are back on.
        view.visibility = View.VISIBLE

        val description = post.description
        val mentions = post.mentions
        // Mentions are resolved before the HTML conversion, so the handled text is what gets
        // parsed as markup.
        val handledDescription = mentionsHandler.handleMentions(description, mentions)

        // The CSS colors option lets color styles in the generated HTML take effect in the
        // TextView.
        view.findViewById<TextView>(R.id.content).text =
            HtmlCompat.fromHtml(handledDescription.toHTML(), HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)
        view.findViewById<TextView>(R.id.name).typeface = Typeface.DEFAULT_BOLD
        likesManager.formatLikes(post, view, onLike)
        formatComments(post, view, onComment)
        formatAvatar(post, view)
        // Media is processed only for a non-null resource list, while enableIndicator below still
        // receives the possibly null list.
        post.resources?.let {
            view.findViewById<ConstraintLayout>(R.id.contentContainer).let { container ->
                view.findViewById<CarouselView>(R.id.carousel).let { carousel ->
                    resourcesManager.processResources(it, view, container, carousel, onResourceClick)
                }
            }
        }

        view.findViewById<CarouselView>(R.id.carousel).let { carousel ->
            resourcesManager.enableIndicator(post.resources, view, carousel)
        }
        view.findViewById<View>(R.id.preview).let { preview ->
            view.findViewById<ConstraintLayout>(R.id.contentContainer).let { container ->
                resourcesManager.formatRichLinks(post, view, preview, container)
            }
        }
        view.findViewById<ConstraintLayout>(R.id.contentContainer).let { container ->
            view.findViewById<View>(R.id.preview).let { previewLink ->
                view.findViewById<CarouselView>(R.id.carousel).let { carousel ->
                    resourcesManager.handleContainer(post, container, previewLink, carousel)
                }
            }
        }

        displayEndSeparator(items, position, view)

        // Without a comment callback the previous-comments button is always hidden, and the
        // comment container's click in formatComments does nothing.
        if (onComment != null) {
            view.findViewById<TextView>(R.id.previousComments).visibility =
                if (hidePreviousCommentsButton(post)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            view.findViewById<TextView>(R.id.previousComments).setOnClickListener {
                onComment(post)
            }
        } else {
            view.findViewById<TextView>(R.id.previousComments).visibility = View.GONE
        }

        resourcesManager.enableOwnership(view, post, onOptions)
    }

    /**
     * Example: 2 comments returns true and hides the button; 3 or more returns false and shows it.
     */
    private fun hidePreviousCommentsButton(item: Post): Boolean {
        return item.commentsCount < 3
    }

    private fun formatAvatar(item: Post, view: View) {
        Picasso.get().load(item.user?.avatarUrl).into(view.findViewById<ImageView>(R.id.avatar))

        view.findViewById<TextView>(R.id.name).text = item.user?.name
        view.findViewById<TextView>(R.id.date).text =
            DateFormatter(view.context).formatRelativeTime(item.createdAt)
    }

    /**
     * The label text is set first and replaced only by a positive count, so 0 comments shows the
     * label and 5 shows "5".
     */
    private fun formatComments(item: Post, view: View, onComment: ((Post) -> Unit)?) {
        view.findViewById<TextView>(R.id.comment).text =
            view.resources.getString(R.string.community_comment)
        val commentsCount = item.commentsCount
        if (commentsCount > 0) {
            view.findViewById<TextView>(R.id.comment).text = commentsCount.toString()
        }

        view.findViewById<LinearLayout>(R.id.comment_container).setOnClickListener {
            onComment?.invoke(item)
        }
    }

    private fun displayEndSeparator(
        items: List<CommunityPostItem>,
        position: Int,
        view: View
    ) {
        if (items.isNexItemAComment(position)) {
            view.findViewById<View>(R.id.thinSeparator).visibility = View.VISIBLE
            view.findViewById<View>(R.id.separator).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.thinSeparator).visibility = View.GONE
            view.findViewById<View>(R.id.separator).visibility = View.VISIBLE
        }
    }

    /**
     * True only when a next item exists and is not a PostItem. Example: with items [PostItem,
     * other, PostItem] position 0 gives true (thin separator), and the last position always gives
     * false (full separator).
     */
    private fun List<CommunityPostItem>.isNexItemAComment(position: Int): Boolean {
        val nextIndex = position + 1
        return if (nextIndex < size) {
            get(position + 1) !is PostItem
        } else {
            false
        }
    }

    /**
     * Toggle sequence starting from null: false, then true, then false, and so on.
     */
    fun changePinedVisibility() {
        if (showPinnedPosts == null) {
            showPinnedPosts = false
        } else {
            showPinnedPosts = showPinnedPosts!!.not()
        }
    }
}
