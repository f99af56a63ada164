package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.CoachDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.domain.structure.model.CommunityUsersList

/**
 * Builds the display name as first name, space, last name, so "Ann" and "Lee" give "Ann Lee";
 * every coach is searchable and messageable.
 */
class CoachListMapper : Mapper<Array<CoachDTO>, CommunityUsersList> {
    override fun Array<CoachDTO>.map(): CommunityUsersList {
        return CommunityUsersList(
            result = this.map { item ->
                CommunityUser(
                    id = item.id,
                    displayName = "${item.first_name} ${item.last_name}",
                    communityProfileURL = item.get_avatar_url,
                    showOnSearch = true,
                    showMessage = true
                )
            }
        )
    }
}
