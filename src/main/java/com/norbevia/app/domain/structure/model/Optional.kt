package com.norbevia.app.domain.structure.model

import io.reactivex.subjects.BehaviorSubject

data class Optional<T>(val value: T?) {
    /**
     * A null value skips the transformer and yields empty; a transformer returning null also
     * yields an empty Optional.
     */
    fun <T2> map(transformer: (T) -> T2): Optional<T2> =
        if (value == null) empty() else Optional(transformer(value))

    companion object {
        fun <T> empty(): Optional<T> = Optional(null)

        // BehaviorSubject cannot emit null, so the default is wrapped; new subscribers get an
        // empty Optional when no default is given.
        fun <T>behaviorSubject(defaultValue: T? = null) = BehaviorSubject.createDefault(Optional(defaultValue))
    }
}
