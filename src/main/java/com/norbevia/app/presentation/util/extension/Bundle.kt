package com.norbevia.app.presentation.util.extension

import android.os.Bundle
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import java.util.NoSuchElementException

/**
 * Attempts to read a parameter from the [Bundle]. Throws [NoSuchElementException] if not present.
 */
inline fun <reified T : Any> Bundle?.getExtra(): T {
  // A null bundle throws NullPointerException, not NoSuchElementException.
  return this!!.let {
    // The serializer is looked up from the application's Koin container on every call.
    val parametersSerializer = NorbeViaApplication.instance.koin.get<ParametersSerializer>()
    parametersSerializer.read(it, T::class)
  } ?: throw NoSuchElementException()
}

/**
 * Attempts to read a parameter from the [Bundle]. If not present, return null.
 */
inline fun <reified T : Any> Bundle?.getOptionalExtra(): T? {
  // A null bundle gives null; a present bundle gives whatever the serializer reads, which may
  // itself be null.
  return if (this == null) null else {
    val parametersSerializer = NorbeViaApplication.instance.koin.get<ParametersSerializer>()
    return parametersSerializer.read(this, T::class)
  }
}
