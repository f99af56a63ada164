/*
 * A resource's id and its HTML content.
 */
package com.norbevia.app.domain.structure.model

data class Resource(val resourceId: String, val html: String)
