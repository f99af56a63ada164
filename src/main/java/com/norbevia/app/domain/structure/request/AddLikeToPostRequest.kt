/*
 * Carries the user and post identifiers needed to record a like.
 */
package com.norbevia.app.domain.structure.request

data class AddLikeToPostRequest(
    val userId: Int,
    val postId: Int
)
