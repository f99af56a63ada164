package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ResourceListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ResourceList

/**
 * Favorites are not part of this DTO, so isFavorite stays null rather than false.
 */
class ResourceListItemMapper : Mapper<ResourceListItemDTO, ResourceList.Item> {

    override fun ResourceListItemDTO.map() = ResourceList.Item(
        id = id,
        title = title,
        created = ApiDates.parseDay(created).toDate(),
        hasAttachments = attachments,
        isUnread = unread,
        isFavorite = null
    )

}
