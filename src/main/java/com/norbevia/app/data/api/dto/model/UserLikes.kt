/*
 * Immutable record linking one user id to one community post id.
 */
package com.norbevia.app.data.api.dto.model

data class UserLikes(
    val id: Int,
    val user_id: Int,
    val community_post_id: Int,
)
