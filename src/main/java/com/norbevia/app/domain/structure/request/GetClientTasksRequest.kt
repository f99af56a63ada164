/*
 * Pairs a tasks type and an optional day with a string userId and an integer memberId.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.presentation.task.TasksType
import com.norbevia.app.domain.structure.model.CalendarDay

data class GetClientTasksRequest(
    val type: TasksType,
    val date: CalendarDay?,
    val userId: String,
    val memberId: Int
)
