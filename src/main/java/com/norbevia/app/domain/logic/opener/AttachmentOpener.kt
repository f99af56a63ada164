/*
 * Routes an attachment to the matching FileOpener call by the extension at the end of its URL, and
 * falls back to a download for anything unmatched.
 */
package com.norbevia.app.domain.logic.opener

import com.norbevia.app.domain.structure.model.Attachment

class AttachmentOpener(private val opener: FileOpener) {

    fun open(attachment: Attachment) {
        // Takes the text after the last dot and lowercases it, so "a/b.JPG" picks openImage; a URL
        // with no dot compares its whole text and lands in else.
        when (attachment.url.split('.').last().lowercase()) {
            "bmp", "gif", "jpg", "png", "jpeg" -> {
                opener.openImage(attachment.name, attachment.url)
            }
            "mp4" -> {
                opener.openVideo(attachment.name, attachment.url)
            }
            "pdf" -> {
                opener.openPDF(attachment.name, attachment.url)
            }
            else -> {
                opener.openDownload(attachment.url)
            }
        }
    }
}
