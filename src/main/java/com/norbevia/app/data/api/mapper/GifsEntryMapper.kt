package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.GifsListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.GifsList

/**
 * Each result gives its "gif" format, with "tinygif" as the thumbnail; a blank query means the
 * list is the trending one.
 */
class GifsEntryMapper(private val searchQuery: String) : Mapper<GifsListDTO, GifsList> {
    override fun GifsListDTO.map() = GifsList(
        results.map { result ->
            val formats = result.media.first()
            // getValue throws when the "gif" format is missing.
            val gif = formats.getValue("gif")
            // dims is [width, height]; a 498x280 GIF gives width 498 and height 280.
            GifInfo(gif.url, formats["tinygif"]?.url ?: gif.url, gif.dims[0], gif.dims[1])
        },
        next,
        if (searchQuery.isBlank()) GifInfo.QueryType.TRENDING else GifInfo.QueryType.SEARCH,
        searchQuery
    )
}
