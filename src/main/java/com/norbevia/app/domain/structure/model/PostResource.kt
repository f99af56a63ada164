/*
 * Wraps a resource URL and classifies it as GIF or MP4 by substring match.
 */
package com.norbevia.app.domain.structure.model

data class PostResource(
    val url: String
) {
    val isGif get() = url.contains(".gif")

    val isVideo get() = url.contains(".mp4")
}
