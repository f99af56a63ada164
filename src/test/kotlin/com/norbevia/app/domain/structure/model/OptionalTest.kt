/*
 * Covers the Optional helpers. toOptional turns null into the empty Optional, and filterNotEmpty
 * passes on only the values of non-empty items. mapOptional applies its function only to non-empty
 * items and keeps empty ones in place.
 */
package com.norbevia.app.domain.structure.model

import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class OptionalTest {

    @Test
    fun nullBecomesEmpty() {
        assertEquals(Optional.empty<String>(), (null as String?).toOptional())
        assertEquals("a", "a".toOptional().value)
    }

    @Test
    fun filterNotEmptyDropsEmptyValues() {
        val values = Observable.just(Optional("a"), Optional.empty(), Optional("b"))
                .filterNotEmpty()
                .toList()
                .blockingGet()

        assertEquals(listOf("a", "b"), values)
    }

    @Test
    fun mapOptionalSkipsEmptyValues() {
        val calls = mutableListOf<Int>()
        val values = Observable.just(Optional(2), Optional.empty())
                .mapOptional { calls += it; it * 10 }
                .toList()
                .blockingGet()

        assertEquals(listOf(Optional(20), Optional.empty<Int>()), values)
        // The function ran once, for 2 only; the empty item passed through without a call.
        assertEquals(listOf(2), calls)
    }
}
