package com.norbevia.app.data.api.dto.model

/**
 * A post or a comment; comments are posts whose community_post_id names their parent post.
 */
data class CommunityPostDTO(
    val id: Int,
    val community_id: Int,
    val user_id: Int,
    val community_post_id: Int?,
    val description: String,
    val created_at: String,
    val updated_at: String,
    val likes_count: Int?,
    val user_likes: UserLikes?,
    val post_count: Int,
    val community_posts: Array<CommunityPostDTO?>?,
    val community_posts_summary: Array<CommunityPostDTO?>?,
    val pinned: Boolean,
    val pinned_by: Int?,
    val mentionees: List<MentionDTO>?,
    val coach_mentionees: List<MentionDTO>?,
    val image_urls: List<String>?,
    val user: UserPostDTO
) {
    /**
     * Set locally before mapping (true for a post, false for a comment); never sent or received.
     */
    @Transient
    var isPost: Boolean = false
}
