/*
 * Checks that ApiDates turns calendar days and months into API strings and back without drifting
 * by a day, and that it reads timestamps as UTC. It does this by switching the JVM default time
 * zone inside the tests. The default zone is global state, so restoreZone puts the device zone
 * back after every test and later tests stay unaffected.
 */
package com.norbevia.app.data.util

import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.CalendarMonth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class ApiDatesTest {

    private val deviceZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun daysAndMonthsKeepTheirDateWestAndEastOfUtc() {
        // One zone behind UTC and one ahead of it catch a shift in either direction when a local
        // midnight is converted.
        for (zone in listOf("Pacific/Honolulu", "Asia/Tokyo")) {
            TimeZone.setDefault(TimeZone.getTimeZone(zone))
            val day = CalendarDay { set(2024, Calendar.MARCH, 1) }

            assertEquals(zone, "2024-03-01", ApiDates.formatDay(day))
            assertEquals(zone, day, ApiDates.parseDay("2024-03-01"))
            assertEquals(zone, "2024-03", ApiDates.formatMonth(CalendarMonth(day)))
            assertEquals(zone, CalendarMonth(day), ApiDates.parseMonth("2024-03"))
        }
    }

    @Test
    fun timestampsAreReadAsUtc() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))

        // Both parsers return the same expected instants, for full timestamps and bare dates
        // alike, so neither lets the Tokyo default zone shift the result.
        assertEquals(Date(1709629200000), ApiDates.parseDate("2024-03-05T09:00:00.000Z"))
        assertEquals(Date(1709596800000), ApiDates.parseDate("2024-03-05"))
        assertEquals(Date(1709629200000), ApiDates.parseDateUTC("2024-03-05T09:00:00.000Z"))
        assertEquals(Date(1709596800000), ApiDates.parseDateUTC("2024-03-05"))
    }
}
