package com.norbevia.app.data.api.dto.response

/**
 * Error body of a failed call; servers send the code in error or in errorCode.
 */
data class ErrorResponseDTO(
    val error: String?,
    val errorCode: String?
)
