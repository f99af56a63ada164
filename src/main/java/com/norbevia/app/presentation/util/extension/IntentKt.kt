/*
 * Reads a typed value back from an Intent through ParametersSerializer, keyed by the reified
 * class. getExtra throws NoSuchElementException when the read returns null, while getOptionalExtra
 * returns that null to the caller.
 */
package com.norbevia.app.presentation.util.extension

import android.content.Intent
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import java.util.NoSuchElementException
import org.koin.standalone.get

inline fun <reified T : Any> Intent.getExtra(): T = NorbeViaApplication
        .getInstance()
        .get<ParametersSerializer>()
        .read(this, T::class) ?: throw NoSuchElementException()
inline fun <reified T : Any> Intent.getOptionalExtra(): T? = NorbeViaApplication
        .getInstance()
        .get<ParametersSerializer>()
        .read(this, T::class)
