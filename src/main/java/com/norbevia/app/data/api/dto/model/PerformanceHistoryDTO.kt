package com.norbevia.app.data.api.dto.model

/**
 * One past performance of an exercise; event_date is a yyyy-MM-dd day.
 */
data class PerformanceHistoryDTO(
    val id: Int,
    val title: String,
    val sets: String?,
    val reps: String?,
    val event_date: String?,
    val performance: String?
)
