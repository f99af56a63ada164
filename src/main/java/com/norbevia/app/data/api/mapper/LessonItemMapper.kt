/*
 * Maps an API lesson to a resource list item, keeping only id, title and favorite state.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.LessonListItemDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ResourceList
import java.util.Date

class LessonItemMapper : Mapper<LessonListItemDTO, ResourceList.Item> {

    override fun LessonListItemDTO.map(): ResourceList.Item {
        // created is the time of mapping, not a server value.
        return ResourceList.Item(
            id = id,
            title = title,
            created = Date(),
            isUnread = false,
            hasAttachments = false,
            isFavorite = favorite,
        )
    }
}
