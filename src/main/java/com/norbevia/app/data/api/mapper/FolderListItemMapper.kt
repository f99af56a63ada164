/*
 * Turns an API folder into a resource list item holding its resources, each converted by
 * ResourceFolderListItemMapper.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.FolderListItemDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.ResourceList

class FolderListItemMapper : Mapper<FolderListItemDTO, ResourceList.Item> {

    override fun FolderListItemDTO.map(): ResourceList.Item {
        // Arguments are positional, so their order must match the ResourceList.Item constructor;
        // the strings, nulls and flags are fixed.
        return ResourceList.Item(
            member_id,
            folder_title,
            "",
            resources.toList().map(ResourceFolderListItemMapper()),
            null,
            false,
            false,
            "",
            null
        )
    }
}
