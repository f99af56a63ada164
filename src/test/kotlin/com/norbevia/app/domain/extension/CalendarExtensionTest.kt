/*
 * Tests the Calendar extensions copy and getDaysDifference on calendars built by the local helper.
 * The helper clears every field before setting a date and hour, so no leftover minutes or
 * milliseconds from the current time affect the results. copy must change a separate calendar and
 * leave the receiver alone. The day difference must count calendar days from the argument to the
 * receiver, positive when the receiver is later, across year ends and a daylight saving change.
 */
package com.norbevia.app.domain.extension

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class CalendarExtensionTest {

    private fun calendar(year: Int, month: Int, day: Int, hour: Int, zone: TimeZone = TimeZone.getDefault()) =
            Calendar.getInstance(zone).apply { clear(); set(year, month, day, hour, 0) }

    @Test
    fun copyLeavesTheReceiverUnchanged() {
        val date = calendar(2024, Calendar.MARCH, 31, 12)
        val copy = date.copy { add(Calendar.DAY_OF_YEAR, 1) }

        assertEquals(31, date.get(Calendar.DAY_OF_MONTH))
        assertEquals(Calendar.APRIL, copy.get(Calendar.MONTH))
        assertEquals(1, copy.get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun daysDifferenceCountsCalendarDaysNotHours() {
        val lateYesterday = calendar(2024, Calendar.MARCH, 4, 23)
        val earlyToday = calendar(2024, Calendar.MARCH, 5, 1)
        val lateToday = calendar(2024, Calendar.MARCH, 5, 23)

        // The two times are only two hours apart but fall on different dates, so the difference is
        // one day; the sign is receiver minus argument.
        assertEquals(-1, lateYesterday.getDaysDifference(earlyToday))
        assertEquals(1, earlyToday.getDaysDifference(lateYesterday))
        assertEquals(0, earlyToday.getDaysDifference(lateToday))
    }

    @Test
    fun daysDifferenceSpansYearsAndDaylightSavingChanges() {
        val zone = TimeZone.getTimeZone("Europe/Berlin")

        // 2024 is a leap year, so 1 January 2025 is 366 calendar days after 1 January 2024,
        // although the later start hour of 23 means dividing the elapsed hours would give 365.
        assertEquals(366, calendar(2025, Calendar.JANUARY, 1, 0, zone).getDaysDifference(calendar(2024, Calendar.JANUARY, 1, 23, zone)))
        // The Berlin clocks move forward between these two noons, so only 23 hours pass; counting
        // whole hours would give zero days instead of one.
        assertEquals(1, calendar(2024, Calendar.MARCH, 31, 12, zone).getDaysDifference(calendar(2024, Calendar.MARCH, 30, 12, zone)))
    }
}
