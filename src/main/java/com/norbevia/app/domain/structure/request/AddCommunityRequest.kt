/*
 * Community fields to send; the title and image URL are mutable and nullable.
 */
package com.norbevia.app.domain.structure.request

data class AddCommunityRequest(
    val id: Int? = null,
    var title: String? = null,
    var imageUrl: String? = null
)
