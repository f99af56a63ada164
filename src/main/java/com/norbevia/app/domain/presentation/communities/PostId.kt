/*
 * Pairs a community id with an optional post id that defaults to null.
 */
package com.norbevia.app.domain.presentation.communities

data class PostId(
        val communityId: Int,
        val postId: Int? = null
)
