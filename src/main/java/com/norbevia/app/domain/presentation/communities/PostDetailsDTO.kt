/*
 * Serializable set of post, community, author and optional comment ids.
 */
package com.norbevia.app.domain.presentation.communities

import java.io.Serializable

data class PostDetailsDTO(
    val postId: Int,
    val communityId: Int,
    val userId: Int,
    val commentId: Int?
): Serializable
