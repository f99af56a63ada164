/*
 * Reply listing workout history entries under its workouts field.
 */
package com.norbevia.app.data.api.dto.model

data class WorkoutHistoryListDTO(val workouts: List<WorkoutHistoryDTO>)
