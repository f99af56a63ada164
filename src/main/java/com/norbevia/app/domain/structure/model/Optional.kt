/*
 * Wraps a nullable value so it can pass through RxJava streams, which reject null items;
 * extensions convert nullables and map or unwrap streams of wrappers.
 */
package com.norbevia.app.domain.structure.model

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

data class Optional<T>(val value: T?) {
    /**
     * Skips the transformer when value is null; otherwise it wraps the transformer's result.
     */
    fun <T2> map(transformer: (T) -> T2): Optional<T2> =
        if (value == null) empty() else Optional(transformer(value))

    companion object {
        fun <T> empty(): Optional<T> = Optional(null)

        fun <T>behaviorSubject(defaultValue: T? = null) = BehaviorSubject.createDefault(Optional(defaultValue))
    }
}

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

fun <T> Observable<Optional<T>>.filterNotEmpty(): Observable<T> {
    // flatMap drops empty wrappers and unwraps the rest, so downstream sees only non-null values.
    return this.flatMap { option ->
        option.value?.let {
            Observable.just(it)
        } ?: Observable.empty()
    }
}
