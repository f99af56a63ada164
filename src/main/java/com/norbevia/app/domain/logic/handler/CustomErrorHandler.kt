/*
 * Maps exception classes to callbacks. The first matching entry, subclasses included, has its
 * callback run and makes handle return true.
 */
package com.norbevia.app.domain.logic.handler

import com.norbevia.app.domain.architecture.misc.ErrorHandler
import kotlin.reflect.KClass

open class CustomErrorHandler(vararg errors: Pair<KClass<out Throwable>, () -> Unit>) : ErrorHandler {
    /**
     * toMap keeps argument order. If a class is given twice, the later callback wins.
     */
    private val errors: Map<KClass<out Throwable>, () -> Unit> = errors.toMap()

    override fun handle(error: Throwable): Boolean {
        return this.errors.entries
                .firstOrNull { it.key.java.isInstance(error) }
                ?.let {
                    it.value.invoke()

                    true
                }
                ?: false
    }
}
