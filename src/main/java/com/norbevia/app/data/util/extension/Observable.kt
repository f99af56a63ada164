package com.norbevia.app.data.util.extension

import com.norbevia.app.data.api.http.HttpResponse
import io.reactivex.Observable

/**
 * Maps [Throwable]s to the specified [Throwable] for [HttpResponse.ServerError] based on the
 *  [HttpResponse.ServerError.code].
 *
 * throws the source Throwable if no mapping was defined.
 */
fun <T : Any> Observable<T>.mapError(
    vararg pairs: Pair<String, Throwable>
): Observable<T> =
    onErrorResumeNext { throwable: Throwable ->
        if (throwable is HttpResponse.ServerError) {
            // Only ServerError codes listed in pairs are replaced; a duplicate code keeps its last
            // mapping.
            pairs
                .toMap()[throwable.code]
                ?.let{
                    // The mapped Throwable becomes the stream's error as it is.
                    return@onErrorResumeNext Observable.error<T>(it)
                }
        }
        Observable.error<T>(throwable)
    }
