package com.norbevia.app.domain.structure.model

data class PostResource(
    val url: String
) {
    /**
     * Substring match, so the extension can sit anywhere in the URL, including a query string.
     */
    fun isGif() = url.contains(".gif")

    fun isVideo() = url.contains(".mp4")
}
