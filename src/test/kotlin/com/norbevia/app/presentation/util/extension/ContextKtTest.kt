package com.norbevia.app.presentation.util.extension

import com.norbevia.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ContextKtTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    @Config(qualifiers = "fr-rFR")
    fun unsupportedLanguageFallsBackToUsEnglishFormats() {
        assertEquals(Locale.forLanguageTag("en-US"), context.locale)
        assertEquals("Sunday, March 1", context.dateFormatterUTC(R.string.status_dateformat).value.format(Date(1772366400000)))
    }

    @Test
    fun formatterUsesTheGivenTimeZone() {
        val tokyo = context.dateFormatter(R.string.message_dateformat_today, TimeZone.getTimeZone("Asia/Tokyo")).value

        assertEquals("09:00", tokyo.format(Date(0)))
    }
}
