package com.norbevia.app.data.api.dto.request

/**
 * day is a yyyy-MM-dd day.
 */
data class AddMetricRequestDTO(val day: String, val value: Double)
