package com.norbevia.app.data.api.dto.request

/**
 * newStatus is "DONE" or "UNDONE".
 */
data class UpdateTaskRequestDTO(val id: String, val newStatus: String)
