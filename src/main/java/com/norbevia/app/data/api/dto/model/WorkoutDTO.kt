package com.norbevia.app.data.api.dto.model

/**
 * Workout as received from the API; nesting is workout, then blocks, then exercises. Null complete
 * is kept distinct from false.
 */
data class WorkoutDTO(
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
     * Sets and reps are nullable strings, so they are not parsed as numbers; last_exercise carries
     * the prior performance alongside the prescription.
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

        val group_link: String,

        // CIRCUIT LABEL
        val circuit_label: String,

        // included performance history
        val last_exercise: List<PerformanceHistoryDTO>
    )
}
