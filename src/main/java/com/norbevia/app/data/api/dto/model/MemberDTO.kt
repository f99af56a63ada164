/*
 * Carries a member reference made up of a single integer id.
 */
package com.norbevia.app.data.api.dto.model

data class MemberDTO(
    val id: Int,
)
