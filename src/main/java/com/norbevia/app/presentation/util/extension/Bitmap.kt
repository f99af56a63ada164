/*
 * Writes the bitmap as a quality-100 JPEG into the context's cache directory and returns the file
 * path, or null if writing fails.
 */
package com.norbevia.app.presentation.util.extension

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID

internal fun Bitmap.saveToInternalStorage(context: Context): String? {

  val cw = ContextWrapper(context)
  val directory = File(cw.cacheDir, ".")
  // A random UUID name keeps repeated saves from overwriting each other.
  val fileName = "${UUID.randomUUID()}.jpg"
  val myPath = File(directory, fileName)
  // Runs outside the try, so an IOException here reaches the caller instead of returning null.
  myPath.createNewFile()
  var fos: OutputStream? = null

  try {
    fos = FileOutputStream(myPath)
    compress(Bitmap.CompressFormat.JPEG, 100, fos)
    fos.flush()
    fos.close()
  } catch (e: IOException) {
    e.printStackTrace()
    return null
  }

  return myPath.path
}
