/*
 * Turns an unsent Fuel request into cold RxJava observables. Each subscription runs the request
 * synchronously, then either emits one value and completes or signals an error. When a failure's
 * body parses as ErrorResponseDTO, it is reported as HttpResponse.ServerError.
 */
package com.norbevia.app.data.api.http

import com.norbevia.app.data.api.dto.response.ErrorResponseDTO
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import kotlin.reflect.KClass

class RemoteHttpResponse(
    private val request: Request,
    private val gson: Gson
) : HttpResponse {

    /**
     * Decodes the string body into the requested class with Gson. A decoding failure surfaces as
     * an error from map.
     */
    override fun <T: Any> asObject(clazz: KClass<T>): Observable<T> =
        asString().map { gson.fromJson(it, clazz.java) }

    override fun asBytes(): Observable<ByteArray> =
        wrap { request.response().third }

    override fun asString(): Observable<String> =
        wrap { request.responseString().third }

    private fun <T: Any> wrap(getResult: () -> Result<T, FuelError>): Observable<T> {
        return Observable.create<T> { emitter ->
            val result = getResult()

            // Emits nothing if the subscriber disposed while the blocking call ran.
            if (!emitter.isDisposed) {
                when (result) {
                    is Result.Failure -> {
                        try {
                            val errorResponse = gson.fromJson(String(result.error.errorData), ErrorResponseDTO::class.java)
                            // Prefers the error text and falls back to the error code. If the body
                            // cannot be read in that shape, the catch passes on the raw FuelError
                            // instead.
                            val errorMsg = errorResponse.error ?: errorResponse.errorCode
                            emitter.onError(HttpResponse.ServerError(errorMsg))
                        } catch (ex: Throwable) {
                            emitter.onError(result.error)
                        }
                    }
                    is Result.Success -> emitter.onNext(result.value)
                }

                // Follows onNext. After onError, the Rx emitter ignores this call.
                emitter.onComplete()
            }
        }
    }
}
