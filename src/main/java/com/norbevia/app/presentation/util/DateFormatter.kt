/*
 * Turns an API date string into a relative label: "just now" within one minute either side of the
 * current time, an abbreviated minute-level span otherwise, and "-" when the date fails to parse.
 */
package com.norbevia.app.presentation.util

import android.content.Context
import android.text.format.DateUtils
import com.norbevia.app.data.util.ApiDates
import java.text.ParseException
import java.util.concurrent.TimeUnit.MINUTES
import kotlin.math.abs

class DateFormatter(val context: Context) {

  fun formatRelativeTime(date: String): String {

    return try {

      val timeInUTC = ApiDates.parseDate(date).time
      val now = System.currentTimeMillis()

      // abs covers future dates too. A 90,000 ms gap exceeds 60,000 and takes the span path, while
      // a 30,000 ms gap gives "just now".
      if (abs(now - timeInUTC) > MINUTES.toMillis(1)) {

        DateUtils.getRelativeTimeSpanString(
                timeInUTC, now, DateUtils.MINUTE_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_ABBREV_TIME or DateUtils.FORMAT_SHOW_YEAR).toString()
      } else {

        "just now"
      }
    } catch (exception: ParseException) {

      "-"
    }
  }
}
