/*
 * An email and the reset code to confirm for it.
 */
package com.norbevia.app.domain.structure.request

data class ResetPasswordConfirmCodeRequest(val email: String, val code: String)
