package com.norbevia.app.domain.structure.model

import java.io.Serializable

/**
 * Not Serializable itself; Item and History are, along with their CalendarDay fields, so an item
 * can be passed on alone.
 */
data class ProgressList(val items: List<Item>) {
    /**
     * progress is (done, total); range is the first and last day of the task.
     */
    data class Item(
        val id: String,
        val title: String,
        val iconUrl: String,
        val progress: Pair<Int, Int>,
        val range: Pair<CalendarDay, CalendarDay>,
        val history: List<History>
    ) : Serializable

    data class History(val day: CalendarDay, val status: TaskStatus) : Serializable
}
