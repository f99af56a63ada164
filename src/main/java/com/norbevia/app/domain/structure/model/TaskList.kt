/*
 * A list of task items, each a Task, a Lesson or a Workout with a title, a status and a day. A
 * workout carries blocks of exercises along with their past performance. Further nested types
 * shape the same data for display: exercise rows, groups of those rows, and a small value naming a
 * finished workout.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable

data class TaskList(val items: List<Item>) {

    sealed class Item {
        abstract val title: String
        abstract val status: TaskStatus
        abstract val day: CalendarDay

        /**
         * Each subtype answers with its data-class copy, so only the status changes and the
         * original item stays as it was.
         */
        abstract fun withStatus(status: TaskStatus): Item

        data class Task(
            val answerId: String,
            override val title: String,
            val iconUrl: String?,
            override val status: TaskStatus,
            override val day: CalendarDay
        ) : Item() {
            override fun withStatus(status: TaskStatus) = copy(status = status)
        }

        data class Lesson(
            val lessonId: String,
            override val title: String,
            override val status: TaskStatus,
            override val day: CalendarDay
        ) : Item() {
            override fun withStatus(status: TaskStatus) = copy(status = status)
        }

        /**
         * Of the three subtypes, only Workout is Serializable, and all of its nested types are as
         * well.
         */
        data class Workout(
            val workoutId: String,
            override val title: String,
            override val status: TaskStatus,
            override val day: CalendarDay,
            val description: String?,
            val client_program_workout_blocks: List<Block>
        ) : Item(), Serializable {
            override fun withStatus(status: TaskStatus) = copy(status = status)

            /**
             * A block of the workout with an optional title and description, holding its
             * exercises.
             */
            data class Block(
                val title: String?,
                val description: String?,
                val client_program_workout_exercises: List<Exercise>
            ) : Serializable {
                // Not the same type as Workout.Exercise further down: the two share a name but
                // differ in fields. This one keeps sets, reps and performance as nullable text.
                data class Exercise(
                    val id: String,
                    val title: String,
                    val description: String?,
                    val video_link: String?,
                    val performance: String?,
                    val sets: String?,
                    val reps: String?,
                    val updated_at: String?,
                    val group_link: String,
                    val circuit_label: String,
                    val last_exercise: List<PerformanceHistory>
                ) : Serializable
            }

            /**
             * One performance record, with sets, reps, event date and performance all kept as
             * nullable text.
             */
            data class PerformanceHistory(
                val id: String,
                val title: String,
                val sets: String?,
                val reps: String?,
                val event_date: String?,
                val performance: String?
            ) : Serializable

            /**
             * One row of the workout; icon is the circuit label and currentProgress the weight
             * entered for it.
             */
            data class Exercise(
                val id: String,
                val title: String,
                val description: String?,
                val size: String,
                val icon: String,
                var currentProgress: String?,
                val groupLink: String,
                val performance: String?,
                val event_date: CalendarDay?,
                val update: String?,
                val video_link: String?,
                val first: Boolean,
                val last: Boolean,
                val last_exercise: List<PerformanceHistory>
            ) : Serializable {
                /**
                 * Keeps only icon, title and size; first and last become the item's top and bottom
                 * flags.
                 */
                fun toExerciseItem() = WorkoutListItem.ExerciseItem(icon, title, size, top = first, bottom = last)
            }

            /**
             * The exercise list is mutable, so rows can be added to a group after it is built.
             */
            data class ExerciseGroup(
                val title: String?,
                val description: String?,
                val exercises: MutableList<Exercise>
            ) : Serializable

            /**
             * A titled, identified set of ExerciseGroups; this list is mutable too.
             */
            data class Group(val title: String, val id: String, val groups: MutableList<ExerciseGroup>) : Serializable

            /**
             * Only the id and title of a finished workout, the shape that WorkoutCompleteData
             * carries.
             */
            data class Complete(val id: String, val title: String) : Serializable
        }
    }
}
