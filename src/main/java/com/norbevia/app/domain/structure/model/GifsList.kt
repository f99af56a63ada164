/*
 * A page of GIFs, the position to continue from, and the query type, which defaults to trending.
 */
package com.norbevia.app.domain.structure.model

data class GifsList(
    val items: List<GifInfo>,
    val nextPosition: String,
    val type: GifInfo.QueryType = GifInfo.QueryType.TRENDING,
    val searchQuery: String = ""
)
