/*
 * Serializable pair of an email and a token, both nullable.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable

data class ResetPasswordToken(val email: String?, val token: String?) : Serializable
