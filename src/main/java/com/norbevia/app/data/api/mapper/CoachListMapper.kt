/*
 * Converts an array of coach DTOs into a community user list, marking every entry as a coach who
 * is in the community.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.CoachDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.CommunityUsersList

class CoachListMapper : Mapper<Array<CoachDTO>, CommunityUsersList> {
    override fun Array<CoachDTO>.map(): CommunityUsersList {
        // The name joins first_name and last_name with one space, so "A" and "B" give "A B"; the
        // output keeps the array order.
        return CommunityUsersList(
            items = this.map { item ->
                CommunityUser(
                    id = item.id,
                    name = "${item.first_name} ${item.last_name}",
                    avatarUrl = item.get_avatar_url,
                    isInCommunity = true,
                    isCoach = true
                )
            }
        )
    }
}
