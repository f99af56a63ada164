/*
 * Handlers are tried in argument order and the first one that returns true stops the rest. A
 * CompositeException is reduced to its last inner exception before any handler sees it.
 */
package com.norbevia.app.domain.logic.handler

import com.norbevia.app.domain.architecture.misc.ErrorHandler
import io.reactivex.exceptions.CompositeException

class CombinedErrorHandler(private vararg val handlers: ErrorHandler): ErrorHandler {
    private fun extractCause(error: Throwable): Throwable =
            when (error) {
                is CompositeException -> error.exceptions.last()
                else -> error
            }

    override fun handle(error: Throwable): Boolean {
        val cause = extractCause(error)

        return handlers.any { it.handle(cause) }
    }
}
