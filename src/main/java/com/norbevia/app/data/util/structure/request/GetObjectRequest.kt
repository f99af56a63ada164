package com.norbevia.app.data.util.structure.request

import kotlin.reflect.KClass

/**
 * Names a locally stored object by its class; the class's simple name is the storage key.
 */
data class GetObjectRequest<T : Any>(val kClass: KClass<T>)
