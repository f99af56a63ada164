/*
 * Pairs an integer id with a display_name string for one mention.
 */
package com.norbevia.app.data.api.dto.model

data class MentionDTO(
    val id: Int,
    val display_name: String,
)
