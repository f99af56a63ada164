package com.norbevia.app.data.util.extension

/**
 * Turns plain-text line breaks into <br> so they survive HTML rendering.
 */
fun String.forceLineBreaks(): String = replace(Regex("\r?\n"), "<br>")

/**
 * Prepares post text, which may already hold HTML markup, for HTML rendering.
 */
fun String.toHTML(): String = forceLineBreaks()
