package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ResourceListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ResourceList

/**
 * Completion is not part of this DTO, so completed stays null rather than false.
 */
class ResourceListItemMapper : Mapper<ResourceListItemDTO, ResourceList.Item> {

    override fun ResourceListItemDTO.map() = ResourceList.Item(
        id = id,
        title = title,
        date = ApiDates.parseDay(created).toDate(),
        attachments = attachments,
        unread = unread,
        completed = null
    )

}
