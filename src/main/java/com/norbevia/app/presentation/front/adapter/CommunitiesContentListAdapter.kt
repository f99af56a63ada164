/*
 * Shows one community post in a single list together with its comments, section labels and a
 * comment footer. The class of the item at each position picks its view type and layout, and
 * binding is handed to one manager for each kind of item. These managers share a single resources
 * manager and a single likes manager. Callers replace the list through setItems and drive the
 * footer (editing, resource preview, mentions, upload progress) through the public methods, most
 * of which rebind the whole list. clearResources passes teardown on to the resources manager's
 * onDestroy.
 */
package com.norbevia.app.presentation.front.adapter

import android.content.Context
import android.view.View

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.communities.CommunityPostItem
import com.norbevia.app.domain.presentation.communities.ExpansibleSection
import com.norbevia.app.domain.presentation.communities.LabelSection
import com.norbevia.app.domain.presentation.communities.PostCommentDTO
import com.norbevia.app.domain.presentation.communities.PostCommentItem
import com.norbevia.app.domain.presentation.communities.PostFooter
import com.norbevia.app.domain.presentation.communities.UserMention
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.front.base.adapter.BaseAdapter
import com.norbevia.app.presentation.front.base.adapter.ViewHolder
import com.norbevia.app.presentation.logic.manager.CommunityCommentsManager
import com.norbevia.app.presentation.logic.manager.CommunityFooterManager
import com.norbevia.app.presentation.logic.manager.CommunityLikesManager
import com.norbevia.app.presentation.logic.manager.CommunityPostsManager
import com.norbevia.app.presentation.logic.manager.CommunityResourcesManager
import com.norbevia.app.presentation.logic.manager.CommunitySectionManager

/**
 * The optional callbacks default to null and are passed as given to the footer, section and post
 * managers.
 */
class CommunitiesContentListAdapter(
        private val context: Context,
        private val onResourceClick: (PostResource) -> Unit,
        private val onComment: ((Post) -> Unit)?,
        private val onLike: (Post) -> Unit,
        private val onOptions: (Post) -> Unit,
        private val onPickImage: ((Post) -> Unit)? = null,
        private val onPickGif: ((Post) -> Unit)? = null,
        private val onSendMessage: ((PostCommentDTO) -> Unit)? = null,
        onPinnedPostsClick: ((Boolean) -> Unit)? = null,
        private val onMentionUpdate: ((UserMention) -> Unit)? = null,
        private val onMentionDelete: ((UserMention) -> Unit)? = null) : BaseAdapter() {

    /**
     * The whole list is replaced by setItems, and position 0 is treated as the post.
     */
    private var items: List<CommunityPostItem> = listOf()

    companion object {
        private const val TYPE_POST = 1
        private const val TYPE_COMMENT = 2
        private const val TYPE_FOOTER = 3
        private const val TYPE_LABEL_SECTION = 4
        private const val TYPE_EXPANSIBLE_SECTION = 5
        // A fixed id for position 0 lets the post row keep its identity while its content changes.
        // Every other row uses its item's hash code.
        private const val POST_ID = -1221270899L
    }

    init {
        setHasStableIds(true)
    }

    /**
     * The comments manager and the posts manager share this instance, so both handle likes in the
     * same way.
     */
    private val likesManager = CommunityLikesManager()
    /**
     * The footer, comments and posts managers share this single instance, and clearResources
     * releases it.
     */
    private val resourcesManager = CommunityResourcesManager(context)
    private val footerManager = CommunityFooterManager(
            resourcesManager = resourcesManager,
            onMentionUpdate = onMentionUpdate,
            onMentionDelete = onMentionDelete,
            onSuggestionAvailable = {}
    )

    private val sectionManager = CommunitySectionManager(onPinnedPostsClick)
    private val commentsManager = CommunityCommentsManager(resourcesManager, likesManager)
    private val postsManager = CommunityPostsManager(resourcesManager, likesManager)

    // The post itself always occupies the first position
    private val postPosition: Int
        get() = 0

    fun setItems(posts: List<CommunityPostItem>) {
        items = posts
        // The whole list is rebound; no diffing is done.
        notifyDataSetChanged()
    }

    /**
     * This matches on the exact runtime class, so a subclass of these types, like any other
     * CommunityPostItem, falls through to TYPE_POST.
     */
    override fun getItemViewType(position: Int) = when (items[position]::class) {
        PostCommentItem::class -> TYPE_COMMENT
        PostFooter::class -> TYPE_FOOTER
        LabelSection::class -> TYPE_LABEL_SECTION
        ExpansibleSection::class -> TYPE_EXPANSIBLE_SECTION
        else -> TYPE_POST
    }

    override fun getItemId(position: Int): Long {
        // Position 0 always yields POST_ID, whatever item sits there. Other items with equal hash
        // codes would share an id.
        return if (position == postPosition) POST_ID else itemAt(position).hashCode().toLong()
    }

    override fun getItemCount() = items.size

    override fun getLayoutId(viewType: Int) = when (viewType) {
        TYPE_POST -> R.layout.community_post_item
        TYPE_COMMENT -> R.layout.community_comment_item
        TYPE_FOOTER -> R.layout.community_comment_container
        // Label sections and expansible sections share one layout and differ only in the manager
        // call that binds them.
        TYPE_LABEL_SECTION, TYPE_EXPANSIBLE_SECTION -> R.layout.community_post_section_label
        else -> throw IllegalArgumentException()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Returns early if a bind is requested before any items have been set.
        if (items.isEmpty()) return
        val view = holder.itemView
        val item = itemAt(position)
        val content = item.post

        // This dispatch mirrors getItemViewType. The fallback branch binds a post and passes the
        // full item list and the position.
        when (item::class) {
            PostCommentItem::class -> {
                commentsManager.config(
                        items = items,
                        post = content,
                        view = view,
                        position = position,
                        onOption = onOptions,
                        onResourceClick = onResourceClick,
                        onLike = onLike
                )
            }
            PostFooter::class -> {
                footerManager.config(
                        view = view,
                        post = content,
                        onPickGif = onPickGif,
                        onPickImage = onPickImage,
                        onSendMessage = onSendMessage
                )
            }
            LabelSection::class -> {
                sectionManager.configLabel(view)
            }
            ExpansibleSection::class -> {
                sectionManager.configExpansibleSection(view)
            }
            else -> {
                postsManager.config(
                        items = items,
                        post = content,
                        view = view,
                        position = position,
                        onOptions = onOptions,
                        onComment = onComment,
                        onLike = onLike,
                        onResourceClick = onResourceClick
                )
            }
        }
    }

    fun resetSelection() {
        footerManager.resetSelection()
    }

    fun setResourcePreview(resource: PostResource?) {
        // The preview is stored in the footer manager, and then the whole list rebinds so the
        // footer shows it.
        footerManager.setResourcePreview(resource)
        notifyDataSetChanged()
    }

    fun displayImage(customView: View, resource: PostResource, view: View) {
        resourcesManager.displayImage(customView, resource, view)
    }

    fun edit(post: Post) {
        // Any current selection is cleared before the post is loaded into the footer for editing.
        footerManager.resetSelection()
        footerManager.setPostToEdit(post)
        notifyDataSetChanged()
    }

    fun clearResources() {
        resourcesManager.onDestroy()
    }

    fun updateUserMentions(users: List<CommunityUser>) {
        footerManager.updateMentions(users)
    }

    private fun itemAt(position: Int) = items[position]

    private fun changePinnedVisibility() {
        postsManager.changePinedVisibility()
        notifyDataSetChanged()
    }

    fun updateUploadProgress(current: Long, total: Long) {
        // The progress values are passed on unchanged, and the whole list rebinds on each update.
        footerManager.updateUploadProgress(current, total)
        notifyDataSetChanged()
    }
}
