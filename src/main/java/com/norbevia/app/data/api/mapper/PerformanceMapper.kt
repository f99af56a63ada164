/*
 * Maps one past exercise performance into the workout model's history entry.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.PerformanceHistoryDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.TaskList

class PerformanceMapper : Mapper<PerformanceHistoryDTO, TaskList.Item.Workout.PerformanceHistory> {
    /**
     * The numeric id becomes a string; nullable sets, reps, date and performance pass through
     * unparsed, e.g. id 42 becomes "42".
     */
    override fun PerformanceHistoryDTO.map() = TaskList.Item.Workout.PerformanceHistory(
        id.toString(),
        title,
        sets,
        reps,
        event_date,
        performance
    )
}
