package com.norbevia.app.data.api.dto.response

/**
 * DTO representing a successful login response
 *
 */
data class LoginDataDTO(
    val access_token: String,
    val token_type: String,
    val refresh_token: String,
    val expires_in: Int,
    val scope: String,
    val user_email: String,
    val jti: String
)
