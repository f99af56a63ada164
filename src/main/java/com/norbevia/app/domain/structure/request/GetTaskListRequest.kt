/*
 * Requests one calendar day's task list, as a client or as a coach for clientId.
 */
package com.norbevia.app.domain.structure.request

import com.norbevia.app.domain.structure.model.CalendarDay

sealed class GetTaskListRequest {
    /**
     * Every variant must supply the day.
     */
    abstract val day: CalendarDay

    data class Client(override val day: CalendarDay) : GetTaskListRequest()
    data class Coach(val clientId: String, override val day: CalendarDay) :
        GetTaskListRequest()
}
