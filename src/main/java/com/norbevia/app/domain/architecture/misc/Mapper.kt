/*
 * Mapper holds a conversion as a member extension In.map(). The top-level helpers apply it to one
 * value, to each element of an Iterable in order into a List, or to each item of an Observable.
 */
package com.norbevia.app.domain.architecture.misc

import io.reactivex.Observable

interface Mapper<In, Out> {
    fun In.map(): Out
}

fun <In, Out> Mapper<In, Out>.map(input: In): Out =
        input.map()

fun <In, Out> Iterable<In>.map(mapper: Mapper<In, Out>): List<Out> =
        map { mapper.map(it) }

fun <In, Out> Observable<In>.map(mapper: Mapper<In, Out>): Observable<Out> =
        map { mapper.map(it) }

fun <In, Out> In.map(mapper: Mapper<In, Out>): Out =
        mapper.map(this)

@JvmName("mapAll")
fun <In, Out> map(input: Iterable<In>, mapper: Mapper<In, Out>): List<Out> =
        input.map(mapper)

@JvmName("mapOne")
fun <In, Out> map(input: In, mapper: Mapper<In, Out>): Out =
        mapper.map(input)
