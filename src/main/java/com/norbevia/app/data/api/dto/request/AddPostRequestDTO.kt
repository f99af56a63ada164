/*
 * Request body nesting the post or comment under post.
 */
package com.norbevia.app.data.api.dto.request

data class AddPostRequestDTO(val post: PostDTO)
