/*
 * Maps a workout block DTO to the domain block, keeping its title and description and converting
 * each exercise DTO through one shared ExerciseMapper.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.TaskListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.TaskList

class BlockMapper : Mapper<TaskListDTO.WorkoutListDTO.BlockDTO, TaskList.Item.Workout.Block> {
    /**
     * Created on first use and then reused for every block this instance maps.
     */
    private val exerciseMapper: ExerciseMapper by lazy { ExerciseMapper() }

    override fun TaskListDTO.WorkoutListDTO.BlockDTO.map() =
        TaskList.Item.Workout.Block(
            title,
            description,
            client_program_workout_exercises.map(exerciseMapper)
        )
}

fun newBlockMapper() = BlockMapper()
