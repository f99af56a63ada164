package com.norbevia.app.domain.structure.model

import io.reactivex.Observable

/**
 * A null receiver becomes Optional.empty(), anything else is wrapped as it is.
 */
fun <T> T?.toOptional(): Optional<T> {
    return this?.let {
        Optional(it)
    } ?: Optional.empty()
}

fun <T1 , T2> Observable<Optional<T1>>.mapOptional(transformer: (T1) -> T2): Observable<Optional<T2>> {
    return this.map { option ->
        option.map(transformer)
    }
}

/**
 * Empty optionals are dropped instead of emitted, so downstream only ever sees present values.
 */
fun <T> Observable<Optional<T>>.filterNotEmpty(): Observable<T> {
    return this.flatMap { option ->
        option.value?.let {
            Observable.just(it)
        } ?: Observable.empty()
    }
}
