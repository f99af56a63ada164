/*
 * Asks for a community's posts by id and user, with page defaulting to 1 and take to 10.
 */
package com.norbevia.app.domain.structure.request

data class GetCommunityPostsRequest(
    val id: Int,
    val userId: Int,
    val page: Int = 1,
    val take: Int = 10
)
