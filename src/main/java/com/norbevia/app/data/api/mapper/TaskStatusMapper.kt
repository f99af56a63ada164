package com.norbevia.app.data.api.mapper

import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.TaskStatus

/**
 * Reads the status strings UpdateTask sends; any other value is an unanswered task.
 */
class TaskStatusMapper : Mapper<String, TaskStatus> {
    /**
     * Matching is exact: "done" in lower case becomes UNKNOWN, not DONE.
     */
    override fun String.map() = when (this) {
        "DONE" -> TaskStatus.DONE
        "UNDONE" -> TaskStatus.UNDONE
        else -> TaskStatus.UNKNOWN
    }
}

fun newTaskStatusMapper() = TaskStatusMapper()
