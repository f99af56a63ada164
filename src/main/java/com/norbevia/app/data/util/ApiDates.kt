/*
 * Converts between API date strings and Date, CalendarDay and CalendarMonth values using fixed
 * US-locale patterns. Day and timestamp forms are read and written in TimeZones.UTC, while the
 * month forms use the device default zone. Each call builds its own SimpleDateFormat, and
 * @Synchronized keeps calls on the object from running at the same time.
 */
package com.norbevia.app.data.util

import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.CalendarMonth
import com.norbevia.app.domain.structure.model.TimeZones
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ApiDates {

    /**
     * Must match the whole string, so parseDate and parseDateUTC send only a bare year-month-day
     * input to the day pattern and everything else to the timestamp pattern.
     */
    private const val DATE_REGEX_DAY = "\\d{4}-\\d{2}-\\d{2}"
    private const val DATE_FORMAT_DAY = "yyyy-MM-dd"
    private const val DATE_FORMAT_MONTH = "yyyy-MM"
    private const val DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    /**
     * The quoted Z is a literal letter, so the zone comes only from the formatter's timeZone.
     */
    private const val DATE_FORMAT_DATE_AND_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    @Synchronized
    fun parseDay(input: String): CalendarDay {
        val formatter = SimpleDateFormat(DATE_FORMAT_DAY, Locale.US)
        formatter.timeZone = TimeZones.UTC
        return CalendarDay(formatter.parse(input), TimeZones.UTC)
    }
    @Synchronized
    fun formatDay(input: CalendarDay): String {
        val formatter = SimpleDateFormat(DATE_FORMAT_DAY, Locale.US)
        formatter.timeZone = TimeZones.UTC
        return formatter.format(input.toDate(TimeZones.UTC))
    }

    @Synchronized
    @Throws(ParseException::class)
    fun parseMonth(input: String): CalendarMonth {
        // Month and CalendarMonth both use the device zone, so the month never shifts.
        val formatter = SimpleDateFormat(DATE_FORMAT_MONTH, Locale.US)
        return CalendarMonth(formatter.parse(input))
    }
    @Synchronized
    fun formatMonth(input: CalendarMonth): String {
        val formatter = SimpleDateFormat(DATE_FORMAT_MONTH, Locale.US)
        // No zone is set, so the month is written in the device default zone, the same zone
        // parseMonth reads it in.
        return formatter.format(input.toDate())
    }

    @Synchronized
    fun parseDate(input: String): Date {
        return if (Regex(DATE_REGEX_DAY).matches(input))
            with(SimpleDateFormat(DATE_FORMAT_DAY, Locale.US)) {
                timeZone = TimeZones.UTC
                parse(input)
            }
        else
            with(SimpleDateFormat(DATE_FORMAT_DATE_AND_TIME, Locale.US)) {
                timeZone = TimeZones.UTC
                parse(input)
            }
    }

    @Synchronized
    fun parseDateUTC(input: String): Date {
        return if (Regex(DATE_REGEX_DAY).matches(input))
            // Both formatters read in UTC, as the literal Z and the name say.
            SimpleDateFormat(DATE_FORMAT_DAY, Locale.US).apply { timeZone = TimeZones.UTC }.parse(input)
        else
            SimpleDateFormat(DATE_FORMAT_DATE_AND_TIME, Locale.US).apply { timeZone = TimeZones.UTC }.parse(input)
    }

    @Synchronized
    fun formatDate(input: Date): String {
        val formatter = SimpleDateFormat(DATE_FORMAT_DATE_AND_TIME, Locale.US)
        formatter.timeZone = TimeZones.UTC
        return formatter.format(input)
    }
    @Synchronized
    fun parseISODate(input: String): Date {
        val formatter = SimpleDateFormat(DATE_TIME_FORMAT, Locale.US)
        // Input shorter than 23 characters makes substring throw. Those 23 are ten of date, the T,
        // eight of time, a dot and three of milliseconds, and parse stops after them, ignoring the
        // appended Z.
        formatter.timeZone = TimeZones.UTC
        // Keeps only the part up to millisecond precision.
        return formatter.parse("${input.substring(0, 23)}Z")
    }
    @Synchronized
    fun formatDayMonthYear(input: Date): String {
        // Gives the same output as formatDay, but takes a plain Date.
        val formatter = SimpleDateFormat(DATE_FORMAT_DAY, Locale.US)
        formatter.timeZone = TimeZones.UTC
        return formatter.format(input)
    }
}
