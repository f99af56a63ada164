/*
 * Request body nesting the like under its like field.
 */
package com.norbevia.app.data.api.dto.request

data class AddLikeToPostRequestDTO(val like: AddLikeToPostDTO)
