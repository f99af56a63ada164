/*
 * Request body carrying the new password as its only field.
 */
package com.norbevia.app.data.api.dto.request

data class ChangePasswordRequestDTO(val newPassword: String)
