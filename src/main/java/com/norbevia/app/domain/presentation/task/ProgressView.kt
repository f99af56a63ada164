/*
 * Declares what the progress presenter reads from the screen and calls on it: reload, click and
 * share streams and the requests and locale for loading, plus callbacks to show rows, share
 * content, open history and switch to impersonation. Item defines the rows the presenter builds
 * for displayItems.
 */
package com.norbevia.app.domain.presentation.task

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.presentation.client.UserType
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.ContentToShare
import com.norbevia.app.domain.structure.model.ProgressList
import com.norbevia.app.domain.structure.model.TaskStatus
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.structure.request.GetStreaksRequest
import io.reactivex.Observable
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

interface ProgressView : View {
    val reloadTrigger: Observable<Unit>
    val request: GetProgressRequest
    val streaksRequest: GetStreaksRequest

    val currentCalendar: Calendar
    val locale: Locale
    val timezone: TimeZone
    val userType: UserType
    val entryClickTrigger: Observable<Item.Entry>
    val shareStreaks: Observable<Item.Streak>

    fun openHistory(request: ProgressList.Item, progressRequest: GetProgressRequest)
    fun configureImpersonate()
    fun displayShareContent(content: ContentToShare)
    fun displayItems(items: List<Item>)

    /**
     * Rows arrive in display order: an optional Streak first, then Entry rows per month, with a
     * Header before each month other than the current one. Entry.lastWeek holds seven days, oldest
     * first, for current-month entries and is null otherwise.
     */
    sealed class Item {
        data class Header(val month: String) : Item()
        data class Streak(val result: Int, val clientId: String) : Item()

        data class Entry(
                val month: String,
                val data: ProgressList.Item,
                val lastWeek: List<EntryDay>?
        ) : Item()

        data class EntryDay(
                val day: CalendarDay,
                val status: TaskStatus?
        )
    }
}
