/*
 * Maps a community list DTO to the domain list, dropping hidden communities and copying the rest
 * field by field.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.CommunityListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.CommunityList

class CommunityMapper : Mapper<CommunityListDTO, CommunityList> {
    override fun CommunityListDTO.map(): CommunityList {
        return CommunityList(
            items = result.mapNotNull {
                // Hidden entries return null and mapNotNull removes them, so the output keeps DTO
                // order without the hidden ones.
                if (!it.is_hidden) {
                    // The sixth argument is post_count divided by 10 with integer division, so 27
                    // posts give 2 and fewer than 10 give 0.
                    CommunityList.Community(
                        it.id,
                        it.organization_id,
                        it.title,
                        it.image_url,
                        it.post_count,
                        (it.post_count/10),
                        it.user_count,
                        it.new_posts,
                        it.is_default
                    )
                } else
                    null
            },
        )
    }
}
