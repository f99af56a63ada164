/*
 * Dates picker contract: the timezone, a day callback and streams for selection, day and range
 * changes come in; a dialog and the three date slots go out.
 */
package com.norbevia.app.domain.presentation.calendar

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CalendarDay
import io.reactivex.Observable
import java.util.TimeZone

interface DatesView : View {
    val timezone: TimeZone
    /**
     * A settable callback rather than a stream, and it may be null.
     */
    var dayListener: ((CalendarDay) -> Unit)?
    val selectionTrigger: Observable<Selection>
    val changeDayTrigger: Observable<CalendarDay>
    val changeRangeTrigger: Observable<CalendarView.Range>

    fun openDialog(selection: CalendarDay, range: CalendarView.Range)

    /**
     * A null item lies outside the range.
     */
    fun setItems(previous: Item?, current: Item?, next: Item?)

    /**
     * The three slots filled by setItems, in the same order as its arguments.
     */
    enum class Selection { PREVIOUS, CURRENT, NEXT }

    /**
     * Pairs a day with the kind of label to show for it.
     */
    data class Item(val day: CalendarDay, val name: Name) {
        enum class Name { YESTERDAY, TODAY, TOMORROW, PREVIOUS, NEXT, DAY }
    }
}
