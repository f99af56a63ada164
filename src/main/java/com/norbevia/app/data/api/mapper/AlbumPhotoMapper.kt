package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.AlbumPhotoDTO
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.Album

/**
 * A photo without a thumbnail uses the full image as its thumbnail.
 */
class AlbumPhotoMapper : Mapper<AlbumPhotoDTO, Album.Photo> {
    /**
     * createdAt may be a timestamp or a bare day, and ApiDates.parseDate receives either one.
     */
    override fun AlbumPhotoDTO.map() = Album.Photo(
        measurementId,
        imageUrl,
        thumbnailUrl ?: imageUrl,
        ApiDates.parseDate(createdAt)
    )
}
