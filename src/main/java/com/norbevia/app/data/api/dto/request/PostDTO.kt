package com.norbevia.app.data.api.dto.request

/**
 * A new or edited post (postId set) or comment (postCommentPostId names the parent post).
 */
data class PostDTO(
    val communityId: Int,
    val userId: Int,
    val description: String,
    val postId: Int?,
    val imageUrls: List<String>?,
    val postCommentPostId: Int?,
    val isPinned: Boolean,
    val pinnedBy: Int?,
    val chosenMembersId: List<Int>?,
    val chosenMembersMentionId: List<Int>?,
    val communityMention: Boolean
)
