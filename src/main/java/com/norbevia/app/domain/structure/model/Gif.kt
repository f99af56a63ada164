package com.norbevia.app.domain.structure.model

sealed class Gif {
    /**
     * GifHeader has no fields and is not a data class, so two headers are never equal.
     */
    class GifHeader : Gif()

    /**
     * One row of the grid.
     */
    data class GifItem(val gifsInfo: List<GifInfo>) : Gif()
}
