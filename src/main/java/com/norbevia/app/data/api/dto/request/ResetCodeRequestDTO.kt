/*
 * Email and the reset code the user entered for it.
 */
package com.norbevia.app.data.api.dto.request

data class ResetCodeRequestDTO(val email: String, val code: String)
