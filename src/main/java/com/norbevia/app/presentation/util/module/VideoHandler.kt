package com.norbevia.app.presentation.util.module

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Prepares a picked video for upload: copies it into the cache directory on a background thread,
 * reporting progress in percent, then hands the file's path to onSuccess. The video is sent as it
 * was recorded; no transcoder is available to this build.
 */
class VideoHandler {

    fun compressVideo(
        context: Context,
        uri: Uri,
        onError: (String) -> Unit,
        onSuccess: (String) -> Unit,
        onProgress: (Float) -> Unit
    ) {
        val main = Handler(Looper.getMainLooper())
        // Copies on a plain thread; every callback is posted back to the main thread.
        Thread {
            try {
                // A random name keeps picks from overwriting one another; the copies stay in the
                // cache directory.
                val target = File(context.cacheDir, "${UUID.randomUUID()}.mp4")
                // A null stream becomes an IOException, so onError hears of it.
                val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
                // The descriptor is opened only for the size; an unknown size (-1) means no
                // progress is reported.
                val total = context.contentResolver.openFileDescriptor(uri, "r")?.use { it.statSize } ?: -1L
                input.use { source ->
                    target.outputStream().use { out ->
                        val buffer = ByteArray(64 * 1024)
                        var copied = 0L
                        while (true) {
                            val read = source.read(buffer)
                            if (read < 0) break
                            out.write(buffer, 0, read)
                            copied += read
                            // Percent of the size, e.g. 32 MB copied of 64 MB → 50.0.
                            if (total > 0) main.post { onProgress(copied * 100f / total) }
                        }
                    }
                }
                main.post { onSuccess(target.path) }
            } catch (e: IOException) {
                // The message falls back to the exception's text when it has none.
                main.post { onError(e.message ?: e.toString()) }
            }
        }.start()
    }
}
