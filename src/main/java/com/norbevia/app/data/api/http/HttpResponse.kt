package com.norbevia.app.data.api.http

import io.reactivex.Observable
import kotlin.reflect.KClass

/**
 * Body of an HTTP call, read on subscription; failures arrive as stream errors.
 */
interface HttpResponse {

    fun asBytes(): Observable<ByteArray>

    fun asString(): Observable<String>

    fun <T : Any> asObject(clazz: KClass<T>): Observable<T>

    /**
     * Error reported by the server in its error body; code holds the server's error code.
     */
    class ServerError(error: String?) : Exception(error) {
        // code repeats the message, so callers can switch on the server's error code.
        val code: String? = error
    }
}

/**
 * Reified shortcut: asObject<Foo>() passes Foo::class.
 */
inline fun <reified T : Any> HttpResponse.asObject(): Observable<T> = asObject(T::class)
