/*
 * Request body nesting the community to create or update under addCommunityDTO.
 */
package com.norbevia.app.data.api.dto.request

data class AddCommunityRequestDTO(val addCommunityDTO: AddCommunityDTO)
