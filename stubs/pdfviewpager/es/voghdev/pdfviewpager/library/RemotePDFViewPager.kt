// Stands in for PdfViewPager (es.voghdev.pdfviewpager.library.RemotePDFViewPager): a ViewPager that first
// downloads the document and then tells the listener where the local copy is.
package es.voghdev.pdfviewpager.library

import android.content.Context
import androidx.viewpager.widget.ViewPager
import es.voghdev.pdfviewpager.library.remote.DownloadFile

class RemotePDFViewPager(context: Context, url: String, listener: DownloadFile.Listener) : ViewPager(context) {
    init {
        DownloadFile(context, listener).download(url)
    }
}
