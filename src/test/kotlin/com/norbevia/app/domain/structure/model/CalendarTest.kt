/*
 * Tests the value types CalendarDay and CalendarMonth. Equality and hashing ignore the time of
 * day, ordering goes by year, then month, then day, and the day of an instant depends on the zone
 * it is read in. A month contains only days of the same year and month, and converts to the first
 * of that month. The calendar helper clears all fields first, so each calendar it builds has zero
 * minutes, seconds and milliseconds in the default zone.
 */
package com.norbevia.app.domain.structure.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class CalendarTest {

    private fun calendar(year: Int, month: Int, day: Int, hour: Int = 0) =
            Calendar.getInstance().apply { clear(); set(year, month, day, hour, 0) }

    @Test
    fun daysAreEqualWhateverTheTimeOfDay() {
        val morning = CalendarDay(calendar(2024, Calendar.MARCH, 5, 1))
        val evening = CalendarDay(calendar(2024, Calendar.MARCH, 5, 23))

        assertEquals(morning, evening)
        assertEquals(morning.hashCode(), evening.hashCode())
        // Equal days with equal hashes collapse into one map key; with mapOf, the later pair keeps
        // the entry.
        assertEquals(1, mapOf(morning to TaskStatus.DONE, evening to TaskStatus.UNDONE).size)
    }

    @Test
    fun daysOrderByYearThenMonthThenDay() {
        val days = listOf(
                CalendarDay(calendar(2024, Calendar.FEBRUARY, 1)),
                CalendarDay(calendar(2023, Calendar.DECEMBER, 31)),
                CalendarDay(calendar(2024, Calendar.JANUARY, 31))
        )

        // December 2023 sorts before January 2024, so the year is compared before the month.
        assertEquals(listOf(days[1], days[2], days[0]), days.sorted())
    }

    @Test
    fun dayOfAnInstantDependsOnTheZone() {
        val utc = TimeZones.UTC
        val tokyo = TimeZone.getTimeZone("Asia/Tokyo")
        val instant = Calendar.getInstance(utc).apply { clear(); set(2024, Calendar.MARCH, 5, 23, 30) }.time

        assertEquals(5, CalendarDay(instant, utc).day)
        // Tokyo is ahead of UTC, so 23:30 UTC on the 5th is already the 6th there.
        assertEquals(6, CalendarDay(instant, tokyo).day)
        // Converting the day back to a date in the same zone and reading it again gives the same
        // day.
        assertEquals(CalendarDay(instant, tokyo), CalendarDay(CalendarDay(instant, tokyo).toDate(tokyo), tokyo))
    }

    @Test
    fun todayIsTheCurrentDay() {
        // An empty block leaves the calendar at the current time, so the day is today.
        assertTrue(CalendarDay {}.isToday())
        assertFalse(CalendarDay { add(Calendar.DAY_OF_YEAR, -1) }.isToday())
    }

    @Test
    fun monthContainsOnlyItsOwnDays() {
        val month = CalendarMonth(CalendarDay(calendar(2024, Calendar.MARCH, 15)))

        assertTrue(CalendarDay(calendar(2024, Calendar.MARCH, 1)) in month)
        // The same month in another year is outside, so membership checks the year too.
        assertFalse(CalendarDay(calendar(2023, Calendar.MARCH, 1)) in month)
        assertFalse(CalendarDay(calendar(2024, Calendar.APRIL, 1)) in month)
    }

    @Test
    fun monthStartsOnItsFirstDayAndOrdersAcrossYears() {
        val march = CalendarMonth(calendar(2024, Calendar.MARCH, 20, 15))

        // Day 20 and the 15:00 time are dropped: the month converts to midnight on the 1st.
        assertEquals(calendar(2024, Calendar.MARCH, 1).time, march.toCalendar().time)
        assertEquals(march, CalendarMonth(march.toDate()))
        // The ordering holds across the year boundary.
        assertTrue(CalendarMonth(calendar(2023, Calendar.DECEMBER, 1)) < CalendarMonth(calendar(2024, Calendar.JANUARY, 1)))
        assertNotEquals(march, CalendarMonth(calendar(2023, Calendar.MARCH, 20)))
    }
}
