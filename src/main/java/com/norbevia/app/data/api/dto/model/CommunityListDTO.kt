/*
 * Server reply wrapping the list of communities in its result field.
 */
package com.norbevia.app.data.api.dto.model

data class CommunityListDTO(val result: List<CommunityDTO>)
