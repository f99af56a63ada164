/*
 * Converts an attachment DTO into a resource list item, parsing its creation timestamp with
 * ApiDates and filling the fields the DTO lacks with null or false.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.AttachmentListItemDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ResourceList

class AttachmentListItemMapper : Mapper<AttachmentListItemDTO, ResourceList.Item> {
    override fun AttachmentListItemDTO.map() = ResourceList.Item(
        id,
        filename,
        null,
        null,
        ApiDates.parseDate(createdAt),
        false,
        false,
        url,
        null
    )
}
