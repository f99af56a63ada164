/*
 * Serializable mention record: the post id, a nullable parent post id, the community, the creation
 * time as text, a user and the community title.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable

data class MentionedPost(
    val id: Int,
    val parentPostId: Int?,
    val communityId: Int,
    val createdAt: String,
    val user: CommunityUser,
    val communityTitle: String
) : Serializable
