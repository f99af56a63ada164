package com.norbevia.app.presentation.front.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.koin.core.KoinContext
import kotlin.reflect.KClass

/** Resolves a dependency from the application's Koin container. */
inline fun <reified T : Any> withinApplication(): T = NorbeViaApplication.instance.koin.get()

/** Reads the fragment arguments by type through the [ParametersSerializer]. */
fun Bundle.withinApplication() = BundleParameters(this)

class BundleParameters(val bundle: Bundle) {
    // Null when the bundle holds no value of type T.
    inline fun <reified T : Any> read(): T? = withinApplication<ParametersSerializer>().read(bundle, T::class)
}

/** Throws [NoSuchElementException] when no parameter of type T was written. */
inline fun <reified T : Any> readExtra(bundle: Bundle): T =
    withinApplication<ParametersSerializer>().read(bundle, T::class) ?: throw NoSuchElementException()

/**
 * Params are written in the order given. Readers get them back by type with read or readExtra.
 */
fun <T : Activity> KClass<T>.writeExtra(context: Context, vararg params: Any): Intent =
    withinApplication<ParametersSerializer>().write(Intent(context, java), params.toList())

/**
 * Resolves from the application-wide container rather than any scope.
 */
fun koin(): KoinContext = NorbeViaApplication.instance.koin

/**
 * Shortcut to the ParametersSerializer binding.
 */
val KoinContext.serializer: ParametersSerializer get() = get()
