// Stands in for PdfViewPager (es.voghdev.pdfviewpager.library.remote.DownloadFile): fetches a remote
// file into the cache directory and reports progress and the result on the main thread.
package es.voghdev.pdfviewpager.library.remote

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.URL

class DownloadFile(private val context: Context, private val listener: Listener) {

    interface Listener {
        fun onSuccess(url: String, destinationPath: String)
        fun onFailure(error: Exception)
        fun onProgressUpdate(progress: Int, total: Int)
    }

    private val main = Handler(Looper.getMainLooper())

    fun download(url: String) {
        Thread {
            try {
                val destination = File(context.cacheDir, url.substringAfterLast('/').substringBefore('?').ifEmpty { "document.pdf" })
                val connection = URL(url).openConnection()
                val total = connection.contentLength
                connection.getInputStream().use { input ->
                    destination.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            main.post { listener.onProgressUpdate(done, total) }
                        }
                    }
                }
                main.post { listener.onSuccess(url, destination.absolutePath) }
            } catch (e: Exception) {
                main.post { listener.onFailure(e) }
            }
        }.start()
    }
}
