/*
 * Wraps a single password string returned as a response.
 */
package com.norbevia.app.domain.structure.model

data class PasswordResponse(val password: String)
