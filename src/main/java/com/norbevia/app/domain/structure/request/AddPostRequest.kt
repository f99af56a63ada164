/*
 * Holds the data for adding a post to a community.
 */
package com.norbevia.app.domain.structure.request

/**
 * Only id, userId, communityId and description lack defaults, and id may still be null.
 */
data class AddPostRequest(
    val id: Int?,
    val userId: Int,
    val postId: Int? = null,
    val communityId: Int,
    val description: String,
    val imageUrls: List<String>?= null,
    val isCommentPost: Boolean = false,
    val isPinned: Boolean = false,
    val pinnedBy: Int? = null,
    val mentionMemberIds: List<Int>? = null,
    val coachMemberIds: List<Int>? = null,
    val communityMention: Boolean = false
)
