package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.injection.injected.ParametersSerializer

/**
 * Looked up on every access, so it always uses the current Koin instance.
 */
private val serializer get() = NorbeViaApplication.instance.koin.get<ParametersSerializer>()

/** Reads a launch parameter by type; null when the intent holds none. */
inline fun <reified T : Any> Intent.readAt(): T? =
    NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(this, T::class)

/** Starts the intent's activity with the given parameters written into it. */
fun <T : Activity> Activity.startActivity(data: List<Any>, intent: Intent) = startActivity(serializer.write(intent, data))

/**
 * params keep the order given; readAt later reads each value back by its class.
 */
inline fun <reified T : Activity> Activity.serialisedStartActivity(vararg params: Any) = startActivity(
    NorbeViaApplication.instance.koin.get<ParametersSerializer>().write(Intent(this, T::class.java), params.toList())
)
