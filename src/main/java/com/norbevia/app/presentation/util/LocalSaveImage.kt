/*
 * Opens the URL, decodes the stream into a bitmap, saves it to the cache directory and emits the
 * saved path wrapped in a DownloadedImage. The work runs only when the Observable is subscribed.
 */
package com.norbevia.app.presentation.util

import android.content.Context
import android.graphics.BitmapFactory
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.logic.image.DownloadedImage
import com.norbevia.app.presentation.util.extension.saveToInternalStorage
import io.reactivex.Observable
import java.net.URL

class LocalSaveImage(private val context: Context) : Operation<URL, DownloadedImage> {

  override operator fun invoke(input: URL) = Observable.create<DownloadedImage> {

    val myBitmap = BitmapFactory.decodeStream(input.openStream())
    // This path is null when writing the file failed.
    val savedImagePath = myBitmap.saveToInternalStorage(context)
    it.onNext(DownloadedImage(savedImagePath))
  }
}
