/*
 * Four task kinds, as emitted by TaskListView's manageTaskTrigger.
 */
package com.norbevia.app.domain.presentation.task

enum class TasksType {
    WORKOUT,
    ACTION,
    LESSON,
    PROGRAM;
}
