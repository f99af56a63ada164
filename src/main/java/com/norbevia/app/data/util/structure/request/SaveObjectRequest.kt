package com.norbevia.app.data.util.structure.request

/**
 * Object to store locally under the simple name of its class.
 */
data class SaveObjectRequest<T : Any>(val value: T)
