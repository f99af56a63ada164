package com.norbevia.app.data.api.dto.model

/**
 * A post whose community_posts hold all its comments.
 */
data class CommunityPostWithCommentsDTO(val result: CommunityPostDTO?)
