/*
 * Copies album list DTOs field for field into domain items.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.AlbumListItemDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.AlbumList

class AlbumListItemMapper : Mapper<AlbumListItemDTO, AlbumList.Item> {
    /**
     * The thumbnail stays null when absent, unlike AlbumPhotoMapper's fallback.
     */
    override fun AlbumListItemDTO.map() = AlbumList.Item(id, title, thumbnailUrl, count)
}
