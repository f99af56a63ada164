/*
 * Launches in-app viewers for PDFs, images and videos, and hands download URLs to the system. Each
 * viewer method puts the name and url into a one-element request list. It then asks the
 * serializer, resolved from the application's Koin container, to write that list into an explicit
 * intent for the viewer activity, and starts the intent the serializer returns.
 */
package com.norbevia.app.presentation.injection.injected

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.norbevia.app.domain.logic.opener.FileOpener
import com.norbevia.app.domain.presentation.component.Request
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.viewer.ImageViewerActivity
import com.norbevia.app.presentation.front.activity.viewer.PDFViewerActivity
import com.norbevia.app.presentation.front.activity.viewer.VideoViewerActivity

class AndroidFileOpener(private val context: Context): FileOpener {
    override fun openPDF(name: String, url: String) {
        val request = listOf(
            PDFViewerActivity.Request(name, url)
        )
        // The serializer is looked up from Koin on each call rather than held in a field, and the
        // intent it returns is the one that gets started, not the original.
        val writer = NorbeViaApplication.getInstance().koin.get<ParametersSerializer>()
        val intent = Intent(context, PDFViewerActivity::class.java)
        // NEW_TASK lets startActivity succeed when the given context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val out = writer.write(intent, request)
        context.startActivity(out)
    }

    override fun openImage(name: String, url: String) {
        val request = listOf(
            Request(
                name, url )
        )
        val writer = NorbeViaApplication.getInstance().koin.get<ParametersSerializer>()
        val intent = Intent(context, ImageViewerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val out = writer.write(intent, request)
        context.startActivity(out)
    }

    override fun openVideo(name: String, url: String) {
        val request = listOf(
            VideoViewerActivity.Request(name, url)
        )
        val writer = NorbeViaApplication.getInstance().koin.get<ParametersSerializer>()
        val intent = Intent(context, VideoViewerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val out = writer.write(intent, request)
        context.startActivity(out)
    }

    override fun openDownload(url: String) {
        // An empty url is ignored without any signal. Any other string is parsed and handed to
        // whichever app handles ACTION_VIEW for it, and if none does, startActivity throws
        // ActivityNotFoundException.
        if (url.isNotEmpty()) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
