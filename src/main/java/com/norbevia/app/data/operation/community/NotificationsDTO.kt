/*
 * Groups a user's mentioned posts with organization and user ids.
 */
package com.norbevia.app.data.operation.community

data class NotificationsDTO(
    val id: Int,
    val organization_id: Int,
    val mentioned_posts: List<MentionedPostDTO>,
    val user_id: Int
)
