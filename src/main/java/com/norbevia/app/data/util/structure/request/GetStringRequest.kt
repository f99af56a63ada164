/*
 * Key naming one locally stored string value to read.
 */
package com.norbevia.app.data.util.structure.request

data class GetStringRequest(val key: String)
