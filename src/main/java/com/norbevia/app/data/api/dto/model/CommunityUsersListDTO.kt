/*
 * Community members, each pairing a user id with that user's post profile.
 */
package com.norbevia.app.data.api.dto.model

data class CommunityUsersListDTO(val result: List<Item>) {
    data class Item(val user_id: Int, val user: UserPostDTO)
}
