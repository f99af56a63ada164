package com.norbevia.app.data.api.dto.request

/**
 * A null id creates a community; otherwise the community with that id is updated.
 */
data class AddCommunityDTO(val id: Int?, val name: String?, val image: String?)
