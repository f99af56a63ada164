/*
 * Binds one day cell of a month grid from its CalendarView flags: the day number, an underline for
 * today, a background, a text color and a click handler. Flags are tested in a fixed order and the
 * first match wins, so out-of-month and out-of-range days look plain whatever their selection or
 * status. Taps pass the day's CalendarDay to onClick.
 */
package com.norbevia.app.presentation.front.adapter.binder.calendar

import android.view.View
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder
import com.norbevia.app.presentation.util.extension.setAttributeColor
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.norbevia.app.presentation.util.extension.underline

class CalendarMonthDayBinder(
    private val onClick: (CalendarDay) -> Unit
) : BaseAdapterBinder<CalendarView.Item.MonthDay>(CalendarView.Item.MonthDay::class, R.layout.view_calendar_monthday) {

    override fun onBind(view: View, position: Int, item: CalendarView.Item.MonthDay) {

        view.findViewById<TextView>(com.norbevia.coachkav.R.id.day).apply {
            text = item.origin.toString()
            underline(item.flags.contains(CalendarView.Flag.TODAY))
        }

        // Selection outranks status for the background, so a selected done day gets the selection
        // background. The text color below ignores selection and still follows status.
        view.setBackgroundResource(when {
            item.flags.contains(CalendarView.Flag.OUT_OF_MONTH) -> R.drawable.background_calendar_default
            item.flags.contains(CalendarView.Flag.OUT_OF_RANGE) -> R.drawable.background_calendar_default
            item.flags.contains(CalendarView.Flag.SELECTED) -> R.drawable.background_calendar_selection
            item.flags.contains(CalendarView.Flag.STATUS_DONE) -> R.drawable.background_calendar_done
            item.flags.contains(CalendarView.Flag.STATUS_UNDONE) -> R.drawable.background_calendar_undone
            item.flags.contains(CalendarView.Flag.STATUS_UNKNOWN) -> R.drawable.background_calendar_unknown
            else -> R.drawable.background_calendar_default
        })

        with(item) {
            // The branches mix color resource ids with the theme attribute id colorPrimary in one
            // Int, because an attribute must be resolved against the theme rather than read as a
            // resource.
            val color = when {
                flags.contains(CalendarView.Flag.OUT_OF_MONTH) -> R.color.text_tertiary
                flags.contains(CalendarView.Flag.OUT_OF_RANGE) -> R.color.text_secondary
                flags.contains(CalendarView.Flag.STATUS_DONE) -> R.color.background_primary
                flags.contains(CalendarView.Flag.STATUS_UNKNOWN) -> R.color.background_primary
                flags.contains(CalendarView.Flag.STATUS_UNDONE) -> R.attr.colorPrimary
                else -> R.color.text_primary
            }
            view.findViewById<TextView>(com.norbevia.coachkav.R.id.day).apply {
                // The attribute id goes through setAttributeColor, and every other id is treated
                // as a color resource.
                when (color) {
                    R.attr.colorPrimary -> setAttributeColor(color)
                    else -> setResourceColor(color)
                }
            }
        }

        // Out-of-range days get no listener; one set by an earlier bind of a recycled view is
        // removed.
        if (!item.flags.contains(CalendarView.Flag.OUT_OF_RANGE))
            view.setOnClickListener { onClick(item.origin) }
        else
            view.setOnClickListener(null)
    }

}
