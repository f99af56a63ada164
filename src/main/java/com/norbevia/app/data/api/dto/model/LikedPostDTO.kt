package com.norbevia.app.data.api.dto.model

/**
 * Reply to a new like; result.id is the like's id, used later to remove it.
 */
data class LikedPostDTO(val result: LikedPost)
