/*
 * Opens a named image, video or PDF by url, or downloads from a url.
 */
package com.norbevia.app.domain.logic.opener

interface FileOpener {
    fun openImage(name: String, url: String)

    fun openVideo(name: String, url: String)

    fun openPDF(name: String, url: String)

    fun openDownload(url: String)
}
