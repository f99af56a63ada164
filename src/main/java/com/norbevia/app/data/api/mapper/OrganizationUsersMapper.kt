/*
 * Maps organization users to community users, flagging which ones already belong to the community
 * given to the constructor.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.OrganizationUsersListDTO
import com.norbevia.app.data.api.dto.model.UserDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.CommunityUsersList

class OrganizationUsersMapper(private val usersInCommunity: CommunityUsersList) : Mapper<OrganizationUsersListDTO, CommunityUsersList> {

    override fun OrganizationUsersListDTO.map(): CommunityUsersList {
        return CommunityUsersList(
            result.map {
                CommunityUser(
                    id = it.id,
                    name = it.display_name,
                    avatarUrl = it.get_avatar_url,
                    isInCommunity = isInCommunity(it)
                )
            }
        )
    }

    /**
     * Membership is matched by id with a linear scan of usersInCommunity per user, so 50 users
     * against 200 members costs up to 10,000 comparisons; an empty community marks everyone false.
     */
    private fun isInCommunity(userDTO: UserDTO): Boolean {
        return usersInCommunity.items.any {
            it.id == userDTO.id
        }
    }
}
