/*
 * Wraps a single base64 string for an avatar change.
 */
package com.norbevia.app.domain.structure.request

data class ChangeAvatarRequest(
    val base64: String
)
