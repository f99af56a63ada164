package com.norbevia.app.domain.presentation.communities

import com.norbevia.app.domain.structure.model.Post

/**
 * A row of a community's post list; each row belongs to a post.
 */
interface CommunityPostItem {
    val post: Post
}

/**
 * Data classes: two rows of the same type for the same post compare equal.
 */
data class PostItem(override val post: Post) : CommunityPostItem

data class PostFooter(override val post: Post) : CommunityPostItem

/**
 * Header of the pinned posts block, which opens and closes it.
 */
data class ExpansibleSection(override val post: Post) : CommunityPostItem

/**
 * Each row type wraps its post, so one post can appear in several rows.
 */
data class LabelSection(override val post: Post) : CommunityPostItem
