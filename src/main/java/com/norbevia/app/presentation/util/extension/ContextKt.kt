/*
 * Provides Context helpers for locale, time zone, colors, dimensions, date formatting and
 * launching activities. The locale getter limits the result to allowedLocales. The time zone
 * getter reads the stored UserProfile synchronously through the application's Koin container, and
 * dateFormatter uses both values. The activity launchers build an explicit Intent, apply the
 * caller's modifier, then pass the Intent and the vararg parameters through ParametersSerializer.
 */
package com.norbevia.app.presentation.util.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.norbevia.app.R
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.koin.standalone.get

/**
 * The locale getter calls first() on this list as its fallback, so the list must never be empty.
 */
private val allowedLocales = listOf<Locale>(
    Locale.forLanguageTag("en-US")
)
/**
 * Matching compares only the language, so an en-GB device maps to en-US, while a French device
 * ("fr") matches nothing and also gets en-US.
 */
val Context.locale: Locale
    get() {
        // API 24 (N) introduced the locale list, so older versions read the single locale field
        // instead.
        val current = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            this.resources.configuration.locales[0]
        else
            this.resources.configuration.locale
        // Unsupported device languages fall back to the first allowed locale
        return allowedLocales.firstOrNull { it.language == current.language } ?: allowedLocales.first()
    }
val Context.timezone: TimeZone get() {
    // This blocks the calling thread until the profile lookup emits its first value. If the
    // profile value is null, the device default time zone is used.
    return NorbeViaApplication.getInstance().get<LocalGetObject<UserProfile>>().invoke(GetObjectRequest(UserProfile::class))
        .map { it.value?.timezone ?: TimeZone.getDefault() }
        .blockingFirst()
}
fun Context.getResourceColor(@ColorRes colorId: Int): Int = ContextCompat.getColor(this, colorId)
/**
 * This resolves one attribute from the current theme. If the attribute holds no color,
 * primary_default is returned.
 */
fun Context.getAttributeColor(@AttrRes attrId: Int): Int =
    obtainStyledAttributes(intArrayOf(attrId)).getColor(0, getResourceColor(R.color.primary_default))
/**
 * Dividing by scaledDensity turns pixels back into scaled points, so 32px at a scaledDensity of
 * 2.0 gives 16.
 */
fun Context.getPointsDimension(@DimenRes dimenId: Int): Float = resources.getDimension(dimenId) / resources.displayMetrics.scaledDensity
/**
 * The default time zone argument is evaluated when this is called, which runs the blocking profile
 * read. The format string and locale are read only on the first access to the Lazy.
 */
fun Context.dateFormatter(@StringRes stringId: Int, timezone: TimeZone = this.timezone): Lazy<DateFormat> = lazy {
    SimpleDateFormat(getString(stringId), locale)
            .apply { this.timeZone = timezone }
}
/**
 * This works like dateFormatter but is fixed to UTC, so it needs no profile lookup.
 */
fun Context.dateFormatterUTC(@StringRes stringId: Int): Lazy<DateFormat> = lazy {
    SimpleDateFormat(getString(stringId), locale)
            .apply { this.timeZone = TimeZone.getTimeZone("UTC") }
}
inline fun <reified T : Activity> FragmentActivity.startActivityForResultWithExtra(
    vararg params: Any,
    requestCode: Int,
    modifier: Intent.() -> Unit = {}
) {
    val serializer = NorbeViaApplication.getInstance().get<ParametersSerializer>()
    val intent = Intent(this, T::class.java)
    // The modifier runs before serialization, so the serializer receives an Intent that already
    // has the caller's changes.
    modifier(intent)
    startActivityForResult(
        serializer.write(intent, params.toList()),
        requestCode
    )
}
inline fun <reified T : Activity> Context.startActivity(
        vararg params: Any,
        modifier: Intent.() -> Unit = {}
) {
    val serializer = NorbeViaApplication.getInstance().get<ParametersSerializer>()
    val intent = Intent(this, T::class.java)
    modifier(intent)
    // The member startActivity(Intent) takes precedence over this extension, so this call launches
    // the Intent and does not recurse.
    startActivity(
            serializer.write(intent, params.toList())
    )
}
