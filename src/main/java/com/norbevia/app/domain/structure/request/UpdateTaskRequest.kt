/*
 * Batches task status changes, each Item pairing a task ID with a new TaskStatus.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.TaskStatus

sealed class UpdateTaskRequest {
    abstract val items: List<Item>

    data class Item(val taskID: String, val newStatus: TaskStatus)

    data class Client(override val items: List<Item>) : UpdateTaskRequest()
    /**
     * Coach also names which client's tasks change.
     */
    data class Coach(override val items: List<Item>, val clientID: String) :
        UpdateTaskRequest()
}
