package com.norbevia.app.data.api.dto.model

/**
 * user is absent when the code is not accepted.
 */
data class ResetCodeConfirmationDTO(val user: User?) {
    /**
     * Both fields are nullable, so an accepted code may still lack the email or the token.
     */
    data class User(val email: String?, val authentication_token: String?)
}
