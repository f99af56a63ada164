/*
 * Community record in snake_case; new_posts, is_default and is_hidden are server flags, and
 * image_url is optional.
 */
package com.norbevia.app.data.api.dto.model

data class CommunityDTO(
    val id: Int,
    val organization_id: Int,
    val title: String,
    val image_url: String?,
    val post_count: Int,
    val user_count: Int,
    val new_posts: Boolean,
    val is_default: Boolean,
    val is_hidden: Boolean
)
