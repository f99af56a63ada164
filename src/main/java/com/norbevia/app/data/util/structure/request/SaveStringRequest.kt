package com.norbevia.app.data.util.structure.request

/**
 * A null value removes the key.
 */
data class SaveStringRequest(val key: String, val value: String?)
