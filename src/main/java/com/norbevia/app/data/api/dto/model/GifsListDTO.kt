package com.norbevia.app.data.api.dto.model

/**
 * GIF search reply: each result holds its formats by name ("gif", "tinygif", ...); next is the
 * cursor of the following page.
 */
data class GifsListDTO(val results: List<ResultDTO>, val next: String) {
    /**
     * media is a list of format maps, and GifsEntryMapper reads only the first map.
     */
    data class ResultDTO(val media: List<Map<String, MediaDTO>>)

    /**
     * dims is [width, height]; preview is a still image of the GIF.
     */
    data class MediaDTO(val url: String, val dims: List<Int>, val preview: String?)
}
