/*
 * Selects a user's workout on one day; as a plain class, its equality is by identity.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.CalendarDay

class WorkoutHistoryRequest (
    val userId: Int,
    val workoutId: String,
    val day: CalendarDay)
