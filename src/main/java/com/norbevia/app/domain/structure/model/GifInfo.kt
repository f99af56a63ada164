/*
 * A GIF's URL, thumbnail and size, plus the TRENDING and SEARCH query types.
 */
package com.norbevia.app.domain.structure.model

data class GifInfo(val url: String, val thumbnailUrl: String, val width: Int, val height: Int) {
    enum class QueryType { TRENDING, SEARCH }
}
