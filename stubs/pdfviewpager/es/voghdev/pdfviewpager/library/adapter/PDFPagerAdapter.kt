// Stands in for PdfViewPager (es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter): one page per page
// of the local PDF file; each page shows a placeholder with its number and the page count.
package es.voghdev.pdfviewpager.library.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import java.io.File

class PDFPagerAdapter(private val context: Context, path: String) : PagerAdapter() {

    /** Page objects in the file ("/Type /Page", not "/Pages"); a file whose pages are compressed away counts as one. */
    private var pages: Int = Regex("/Type\\s*/Page(?![a-zA-Z])")
        .findAll(String(File(path).readBytes(), Charsets.ISO_8859_1)).count().coerceAtLeast(1)

    override fun getCount(): Int = pages

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        TextView(context).apply {
            text = "${position + 1} / $pages"
            gravity = Gravity.CENTER
            setBackgroundColor(Color.WHITE)
            setTextColor(Color.DKGRAY)
            container.addView(this)
        }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

    override fun getItemPosition(item: Any) = POSITION_NONE

    /** Drops the pages, so a pager still showing this adapter goes empty. */
    fun close() {
        pages = 0
        notifyDataSetChanged()
    }
}
