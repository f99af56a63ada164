/*
 * Models a task list as immutable data classes with no logic: lessons and items are flat records,
 * while workouts nest blocks, blocks nest exercises, and each exercise carries a list of
 * PerformanceHistoryDTO entries. Status values are free strings, so callers must interpret them.
 */
package com.norbevia.app.data.api.dto.model

/**
 * One day's tasks as received from the API: lessons, workouts and plain tasks, each with its own
 * status.
 */
data class TaskListDTO(
    val lessons: List<LessonDTO>,
    val workouts: List<WorkoutListDTO>,
    val tasks: List<ItemDTO>
) {
    data class LessonDTO(val id: String, val title: String, val status: String)

    data class ItemDTO(
        val order: Int,
        val answerId: String,
        val imperative: String?,
        val title: String?,
        val text: String,
        val iconUrl: String?,
        val status: String
    )

/**
 * Declared inside TaskListDTO, so it is referenced as TaskListDTO.WorkoutListDTO; complete is
 * nullable, allowing true, false or absent.
 */
data class WorkoutListDTO(
    val id: Int,
    val title: String,
    val description: String?,
    val complete: Boolean?,
    val client_program_workout_blocks: List<BlockDTO>
) {
    data class BlockDTO(
        val id: Int,
        val title: String?,
        val description: String?,
        val client_program_workout_exercises: List<ExerciseDTO>
    )

    /**
     * Sets and reps are kept as optional strings rather than numbers.
     */
    data class ExerciseDTO(
        // Identity
        val id: Int,
        val title: String,
        val description: String?,
        val video_link: String?,

        // PRESCRIPTION
        val sets: String?,
        val reps: String?,
        val performance: String?,
        val updated_at: String?,

        val group_link: String,

        // CIRCUIT LABEL
        val circuit_label: String,

        // included performance history
        val last_exercise: List<PerformanceHistoryDTO>
    )
}
}
