/*
 * The email to start a password reset for.
 */
package com.norbevia.app.domain.structure.request

data class ResetPasswordRequest(val email: String)
