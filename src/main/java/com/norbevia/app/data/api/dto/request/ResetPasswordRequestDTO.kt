/*
 * Request body asking for a password reset for this email.
 */
package com.norbevia.app.data.api.dto.request

data class ResetPasswordRequestDTO(val email: String)
