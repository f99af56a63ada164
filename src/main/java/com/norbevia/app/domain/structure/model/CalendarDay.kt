/*
 * Date-only value that can be built from a Calendar, a Date read in a chosen zone, or a change
 * applied to the current time. It turns back into a Calendar or Date at midnight, formats with a
 * four-digit year and two-digit month and day, and orders by year, then month, then day.
 */
package com.norbevia.app.domain.structure.model

import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * A day of the calendar; year, month (0-based, as Calendar.MONTH) and day are taken when it is
 * built, so later changes to the source calendar do not move it.
 */
class CalendarDay(calendar: Calendar) : Comparable<CalendarDay>, Serializable {
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)

    /**
     * The date's fields are read in the given zone, so one instant can give different days in
     * different zones.
     */
    constructor(date: Date, timeZone: TimeZone = TimeZone.getDefault()) :
            this(Calendar.getInstance(timeZone).apply { time = date })

    /**
     * The lambda runs on a Calendar set to the current time, so it can shift that time before the
     * fields are read.
     */
    constructor(modifier: Calendar.() -> Unit) : this(Calendar.getInstance().apply(modifier))

    val calendar: Calendar
        get() = toCalendar()

    fun toCalendar(timeZone: TimeZone = TimeZone.getDefault()): Calendar =
            Calendar.getInstance(timeZone).apply {
                // clear() wipes every field first, so the result is midnight, with no hours,
                // minutes or milliseconds carried over from the current time.
                clear()
                set(year, month, day)
            }

    fun toDate(timeZone: TimeZone = TimeZone.getDefault()): Date = toCalendar(timeZone).time

    /**
     * month is 0-based, so month 0, day 5 gives the part 01-05, with each value padded to two
     * digits.
     */
    fun toDateString(): String = "%04d-%02d-%02d".format(year, month + 1, day)

    fun isToday() = this == current()

    override fun compareTo(other: CalendarDay): Int =
            compareValuesBy(this, other, { it.year }, { it.month }, { it.day })

    override fun equals(other: Any?) =
            other is CalendarDay && other.year == year && other.month == month && other.day == day

    /**
     * Matches equals: equal days always give equal hashes.
     */
    override fun hashCode() = (year * 12 + month) * 31 + day

    override fun toString() = day.toString()

    companion object {
        fun current() = CalendarDay(Calendar.getInstance())
    }
}
