/*
 * Request body carrying a photo as a base64 string.
 */
package com.norbevia.app.data.api.dto.request

data class AddPhotoRequestDTO(val base64: String)
