/*
 * One past workout: its id, its title and its event date as a raw string.
 */
package com.norbevia.app.data.api.dto.model

data class WorkoutHistoryDTO(
    val id: Int,
    val title: String,
    val event_date: String
)
