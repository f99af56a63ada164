/*
 * Converts the community members DTO into a user list, taking each id from user_id and the name
 * and avatar from the nested user. It then appends one extra entry with id -1 named "@Community"
 * and an empty avatar URL.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.CommunityUsersListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.CommunityUsersList

class CommunityUsersMapper : Mapper<CommunityUsersListDTO, CommunityUsersList> {
    override fun CommunityUsersListDTO.map(): CommunityUsersList {
        val users = result.map { item ->
            CommunityUser(
                id = item.user_id,
                name = item.user.display_name,
                avatarUrl = item.user.get_avatar_url,
                isInCommunity = true
            )
        }

        // The extra entry goes after every member, so it is last, and it is still present when the
        // result has no members.
        addCommunityAsUser(users as MutableList<CommunityUser>)

        return CommunityUsersList(users)
    }

    private fun addCommunityAsUser(items: MutableList<CommunityUser>) {
        items.add(
            CommunityUser(
                id = -1,
                name = "@Community",
                avatarUrl = "",
                isInCommunity = true
            )
        )
    }
}
