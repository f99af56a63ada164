package com.norbevia.app.domain.extension

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Applies the block to a clone; the receiver stays unchanged.
 */
fun Calendar.copy(block: Calendar.() -> Unit): Calendar =
        (clone() as Calendar).apply(block)

/**
 * Whole calendar days from other to this (negative when this is earlier), ignoring the time of day.
 */
fun Calendar.getDaysDifference(other: Calendar): Int {
    // Local midnight as epoch millis plus the zone and DST offsets, so two day starts always
    // differ by whole days.
    fun Calendar.dayStart() = copy {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.let { it.timeInMillis + it.get(Calendar.ZONE_OFFSET) + it.get(Calendar.DST_OFFSET) }

    // Example: 23:00 on the 2nd as other and 01:00 on the 3rd as this give 1, not 0.
    return TimeUnit.MILLISECONDS.toDays(dayStart() - other.dayStart()).toInt()
}
