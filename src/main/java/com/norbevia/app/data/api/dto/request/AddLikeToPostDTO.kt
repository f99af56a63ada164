/*
 * Like to add: the liking user's id and the post's id.
 */
package com.norbevia.app.data.api.dto.request

data class AddLikeToPostDTO(val userId: Int, val postId: Int)
