/*
 * Request body carrying the new avatar image as base64 text.
 */
package com.norbevia.app.data.api.dto.request

data class ChangeAvatarRequestDTO(val avatar_base64: String)
