/*
 * Logging contract with a single abstract log method. The debug, info, warning and error defaults
 * fix the Level and pass the class's Java simple name as the tag, so implementers only write log.
 */
package com.norbevia.app.domain.architecture.misc

import kotlin.reflect.KClass

interface Logger {

    fun debug(kClass: KClass<*>, message: String) =
            log(Level.DEBUG, kClass.java.simpleName, message)

    fun info(kClass: KClass<*>, message: String) =
            log(Level.INFO, kClass.java.simpleName, message)

    fun warning(kClass: KClass<*>, message: String) =
            log(Level.WARNING, kClass.java.simpleName, message)

    fun error(kClass: KClass<*>, message: String) =
            log(Level.ERROR, kClass.java.simpleName, message)

    fun log(level: Level, tag: String, message: String)

    enum class Level { DEBUG, INFO, WARNING, ERROR }
}
