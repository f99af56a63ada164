/*
 * Result of an image download; its path may be null.
 */
package com.norbevia.app.domain.logic.image

data class DownloadedImage(val path: String?)
