package com.norbevia.app.domain.structure.model

/**
 * content is the path of the local file to share.
 */
data class ContentToShare(
    val title: String? = null,
    val content: String,
    val type: ContentType
)
