/*
 * Builds a calendar adapter over CalendarView.Item from two binders, one for week-day cells and
 * one for month-day cells. Only the month-day binder receives the click callback.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.presentation.front.adapter.binder.calendar.CalendarMonthDayBinder
import com.norbevia.app.presentation.front.adapter.binder.calendar.CalendarWeekDayBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class CalendarAdapter(onClick: (day: CalendarDay) -> Unit) : BinderAdapter<CalendarView.Item>(
    CalendarWeekDayBinder(),
    CalendarMonthDayBinder(onClick)
)
