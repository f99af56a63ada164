/*
 * Reply wrapping community posts in result, an array that may be null.
 */
package com.norbevia.app.data.api.dto.model

class CommunityPostListDTO(val result: Array<CommunityPostDTO>?)
