package com.norbevia.app.domain.structure.request

/**
 * token is set when the password is changed from a reset code instead of a session.
 */
data class ChangePasswordRequest(val newPassword: String, val repeatPassword: String, val token: String?)
