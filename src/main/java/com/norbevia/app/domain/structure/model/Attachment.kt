/*
 * Plain value pairing a file's name with its URL.
 */
package com.norbevia.app.domain.structure.model

data class Attachment(val name: String, val url: String)
