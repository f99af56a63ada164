/*
 * Replays canned bytes or an error through the HttpResponse Observable API, holding each emission
 * back by delayMillis. asBytes is the root. asString decodes its bytes as UTF-8 and raises
 * error-shaped bodies as ServerError, and asObject parses that text with Gson, so all three share
 * the delay and error path.
 */
package com.norbevia.app.data.api.http

import com.norbevia.app.data.api.dto.response.ErrorResponseDTO
import com.norbevia.app.data.api.http.HttpResponse.ServerError
import com.norbevia.app.domain.architecture.misc.Logger
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class MockedHttpResponse(
    private val response: ByteArray? = null,
    private val error: Throwable? = null,
    private val gson: Gson,
    private val logger: Logger
) : HttpResponse {

    override fun asBytes(): Observable<ByteArray> {
        error?.let {
            return delayedError(it)
        }

        logger.debug(this::class, "=> ByteArray(size = ${response?.size})")

        // Requires bytes whenever no error was given.
        return delayedJust(response!!)
    }

    override fun asString(): Observable<String> =
        asBytes()
            .map { bytes -> String(bytes, Charsets.UTF_8).also {
                logger.debug(this::class, "=> $it")

                // A body that parses as an error DTO carrying error or errorCode is raised as
                // ServerError; other bodies and parse failures pass through as text.
                try {
                    val error = gson.fromJson(it, ErrorResponseDTO::class.java)
                    (error.error ?: error.errorCode)?.let { code -> throw ServerError(error = code) }
                }
                catch (throwable: Throwable) {
                    if (throwable is ServerError)
                        throw throwable
                }
            }
            }

    override fun <T : Any> asObject(clazz: KClass<T>) =
        asString().map {
            gson.fromJson(it, clazz.java).also {
                // Arrays are logged through toList so their elements print, not the array
                // reference.
                when (it) {
                    is Array<*> -> logger.debug(this::class, "=> ${it.toList()}")
                    else -> logger.debug(this::class, "=> $it")
                }
            }
        }

    private fun <T> delayedJust(just: T): Observable<T> =
        Observable.just(just)
            .delay(delayMillis.toLong(), TimeUnit.MILLISECONDS)

    private fun <T> delayedError(error: Throwable): Observable<T> {
        logger.debug(this::class, "=> $error")

        // With delayError set to true the error also waits the full delay; otherwise it would
        // reach subscribers at once.
        return Observable.error<T>(error)
            .delay(delayMillis.toLong(), TimeUnit.MILLISECONDS, Schedulers.computation(), true)
    }

    companion object {
        /**
         * Shared by all instances and read each time an Observable is built, so setting it to 0
         * removes the delay for later calls.
         */
        var delayMillis = 1000
    }
}
