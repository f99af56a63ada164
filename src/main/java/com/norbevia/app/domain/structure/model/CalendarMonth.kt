/*
 * Year-and-month value taken from a Calendar, a CalendarDay or a Date. It turns back into the
 * first day of its month, tests whether a CalendarDay falls inside it, and orders by year and then
 * month.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable
import java.util.Calendar
import java.util.Date

class CalendarMonth(calendar: Calendar) : Comparable<CalendarMonth>, Serializable {
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)

    /**
     * Goes through the day's calendar in the default zone.
     */
    constructor(day: CalendarDay) : this(day.toCalendar())

    constructor(date: Date) : this(Calendar.getInstance().apply { time = date })

    /**
     * The first day of the month, at midnight.
     */
    fun toCalendar(): Calendar = Calendar.getInstance().apply {
        clear()
        set(year, month, 1)
    }

    fun toDate(): Date = toCalendar().time

    operator fun contains(day: CalendarDay) = day.year == year && day.month == month

    override fun compareTo(other: CalendarMonth): Int =
            compareValuesBy(this, other, { it.year }, { it.month })

    override fun equals(other: Any?) = other is CalendarMonth && other.year == year && other.month == month

    /**
     * year * 12 + month is different for every month; for example, year 1 month 0 gives 12.
     */
    override fun hashCode() = year * 12 + month

    override fun toString() = "%04d-%02d".format(year, month + 1)

    companion object {
        fun current() = CalendarMonth(Calendar.getInstance())
    }
}
