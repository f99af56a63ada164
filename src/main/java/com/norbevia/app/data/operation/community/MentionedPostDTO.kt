/*
 * Holds one mention entry of a notifications reply, with its user, its community and a community
 * post id that may be null.
 */
package com.norbevia.app.data.operation.community

import com.norbevia.app.data.api.dto.model.CommunityDTO
import com.norbevia.app.data.api.dto.model.UserDTO

data class MentionedPostDTO(
    val id: Int,
    val community_id: Int,
    val community_post_id: Int?,
    val created_at: String,
    val user: UserDTO,
    val community: CommunityDTO
)
