/*
 * Turns a folder's resource item into a resource list item that carries only the title, the
 * creation day and the attachment link.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.ResourceItem
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.ResourceList

class ResourceFolderListItemMapper : Mapper<ResourceItem, ResourceList.Item> {

    /**
     * The id and folder title are left blank, the attachment and unread flags are fixed to false,
     * and isFavorite is null, whatever the item holds.
     */
    override fun ResourceItem.map() = ResourceList.Item(
        id = "",
        title = resource_title,
        folder_title = "",
        hasAttachments = false,
        isUnread = false,
        created = ApiDates.parseDay(created_at).toDate(),
        attachmentUrl = resource_url,
        isFavorite = null
    )

}
