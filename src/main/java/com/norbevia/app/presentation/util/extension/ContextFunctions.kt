/*
 * Plain-function forms of context and bitmap helpers of the same names, plus a stream-to-file
 * copy.
 */
package com.norbevia.app.presentation.util.extension

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.StringRes
import java.io.File
import java.io.InputStream
import java.text.DateFormat
import java.util.Locale
import java.util.TimeZone

fun Context.getLocale(): Locale = locale

fun Context.getTimezone(): TimeZone = timezone

fun dateFormatter(context: Context, @StringRes stringId: Int): Lazy<DateFormat> = context.dateFormatter(stringId)

fun saveToInternalStorage(bitmap: Bitmap, context: Context): String? = bitmap.saveToInternalStorage(context)

/**
 * Truncates the file before writing and closes only the file's stream; the caller still owns the
 * input and must close it.
 */
fun File.copyInputStreamToFile(input: InputStream) = outputStream().use { input.copyTo(it) }
