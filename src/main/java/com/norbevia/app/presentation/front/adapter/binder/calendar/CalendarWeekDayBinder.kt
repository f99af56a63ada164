/*
 * Binds a weekday header cell of the calendar by showing the item's name in the day TextView. It
 * sets no listener, background or color.
 */
package com.norbevia.app.presentation.front.adapter.binder.calendar

import android.view.View
import android.widget.TextView

import com.norbevia.app.R
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

class CalendarWeekDayBinder : BaseAdapterBinder<CalendarView.Item.WeekDay>(
    CalendarView.Item.WeekDay::class, R.layout.view_calendar_weekday
) {

    override fun onBind(view: View, position: Int, item: CalendarView.Item.WeekDay) {

        view.findViewById<TextView>(R.id.day).apply {
            text = item.name
        }
    }

}
