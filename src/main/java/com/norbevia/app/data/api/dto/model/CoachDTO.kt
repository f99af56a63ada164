/*
 * Coach record using the server's snake_case field names; the avatar URL is required.
 */
package com.norbevia.app.data.api.dto.model

data class CoachDTO(
    val id: Int,
    val first_name: String,
    val last_name: String,
    val get_avatar_url: String
)
