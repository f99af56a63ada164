/*
 * Builds the domain task list for one calendar day from a task-list DTO by flattening its lessons,
 * workouts and tasks into a single list of items. Each group is sorted on its own key before it is
 * mapped, and the groups are appended in a fixed order, so lessons always come before workouts and
 * workouts before tasks. Statuses go through lazily created status mappers, and workout blocks go
 * through a block mapper.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.data.api.dto.model.TaskListDTO
import com.norbevia.app.data.api.dto.model.TaskListDTO.ItemDTO
import com.norbevia.app.data.api.dto.model.TaskListDTO.LessonDTO
import com.norbevia.app.data.api.dto.model.TaskListDTO.WorkoutListDTO
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.TaskList

/**
 * The caller supplies the day and it is stamped on every item, so one instance maps the list for a
 * single day.
 */
class TaskListMapper(private val day: CalendarDay) : Mapper<TaskListDTO, TaskList> {

    private val taskStatusMapper: TaskStatusMapper by lazy { newTaskStatusMapper() }
    private val workoutStatusMapper: WorkoutStatusMapper by lazy { newWorkoutStatusMapper() }
    private val blockMapper: BlockMapper by lazy { newBlockMapper() }

    override fun TaskListDTO.map(): TaskList {
        val list = mutableListOf<TaskList.Item>()
        list += lessons
            .sortedBy(LessonDTO::id)
            .map {
                TaskList.Item.Lesson(
                    lessonId = it.id,
                    day = day,
                    title = it.title,
                    status = it.status.map(taskStatusMapper)
                )
            }
        list += workouts
            .sortedBy(WorkoutListDTO::id)
            .map {
                TaskList.Item.Workout(
                    workoutId = it.id.toString(),
                    title = it.title,
                    status = it.complete.map(workoutStatusMapper),
                    day = day,
                    description = it.description,
                    client_program_workout_blocks = it.client_program_workout_blocks.map(blockMapper)
                )
            }
        // The title falls back from imperative to title to text and takes the first non-null one;
        // for example, a null imperative with title "Walk" gives "Walk".
        list += tasks
            .sortedBy(ItemDTO::order)
            .map { dto ->
                TaskList.Item.Task(
                    answerId = dto.answerId,
                    title = dto.imperative ?: dto.title ?: dto.text,
                    iconUrl = dto.iconUrl,
                    status = dto.status.map(taskStatusMapper),
                    day = day
                )
            }
        return TaskList(
            items = list
        )
    }
}
