/*
 * Converts one exercise received from the API into the domain exercise of a workout block, copying
 * its fields across and turning each past performance record into a history entry.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.TaskListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.TaskList

class ExerciseMapper : Mapper<TaskListDTO.WorkoutListDTO.ExerciseDTO, TaskList.Item.Workout.Block.Exercise> {

    override fun TaskListDTO.WorkoutListDTO.ExerciseDTO.map(): TaskList.Item.Workout.Block.Exercise {
        // Numeric ids become strings, both here and in every history entry, while all other fields
        // pass through unchanged; an empty last_exercise list yields an empty history.
        return TaskList.Item.Workout.Block.Exercise(
            id = id.toString(),
            title = title,
            description = description,
            video_link = video_link,
            performance = performance,
            sets = sets,
            reps = reps,
            updated_at = updated_at,
            group_link = group_link,
            circuit_label = circuit_label,
            last_exercise = last_exercise.map {
                TaskList.Item.Workout.PerformanceHistory(
                    id = it.id.toString(),
                    title = it.title,
                    sets = it.sets,
                    reps = it.reps,
                    event_date = it.event_date,
                    performance = it.performance,
                )
            }
        )
    }
}
