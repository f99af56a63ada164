/*
 * Contract for a task's progress history screen: the view supplies the progress item, the request
 * it came from and a calendar view, and is given a title to show.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.request.GetProgressRequest

interface ProgressHistoryView : View {
    val request: ProgressList.Item
    val originRequest: GetProgressRequest
    val calendar: CalendarView

    fun displayTitle(title: String)
}
