package com.norbevia.app.domain.architecture.misc

/**
 * Lets each view decide which errors it shows. False leaves the error unhandled for the caller.
 */
interface ErrorHandler {
    /**
     * Returns true when the error was consumed.
     */
    fun handle(error: Throwable): Boolean
}
