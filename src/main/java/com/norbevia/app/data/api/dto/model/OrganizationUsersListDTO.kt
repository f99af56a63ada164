/*
 * Reply wrapping the organization's users in its result field.
 */
package com.norbevia.app.data.api.dto.model

data class OrganizationUsersListDTO(val result: List<UserDTO>)
