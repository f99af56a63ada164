/*
 * Checks that AttachmentOpener sends each attachment to the image, video, PDF or download action
 * of its FileOpener, chosen by the extension at the end of the URL whatever its letter case. Each
 * call is recorded in a list for comparison. Unknown extensions, and URLs with no extension, fall
 * through to download.
 */
package com.norbevia.app.domain.logic.opener

import com.norbevia.app.domain.structure.model.Attachment
import org.junit.Assert.assertEquals
import org.junit.Test

class AttachmentOpenerTest {

    private val opened = mutableListOf<String>()

    private val opener = AttachmentOpener(object : FileOpener {
        override fun openImage(name: String, url: String) { opened += "image $url" }
        override fun openVideo(name: String, url: String) { opened += "video $url" }
        override fun openPDF(name: String, url: String) { opened += "pdf $url" }
        override fun openDownload(url: String) { opened += "download $url" }
    })

    @Test
    fun picksTheViewerByTheUrlsExtensionWhateverItsCase() {
        // The recorded calls must match this list in order, which also shows exactly one action
        // per attachment.
        listOf("http://h/a.JPEG", "http://h/b.mp4", "http://h/c.Pdf", "http://h/d.docx", "http://h/noextension")
            .forEach { opener.open(Attachment("x", it)) }

        assertEquals(listOf("image http://h/a.JPEG", "video http://h/b.mp4", "pdf http://h/c.Pdf",
            "download http://h/d.docx", "download http://h/noextension"), opened)
    }
}
