/*
 * Keeps one shared, mutable audio duration and audio string for the whole process.
 */
package com.norbevia.app.domain.presentation.message

object AudioContent {
    var duration: Int = 0
    var audio: String = ""
}
