// Stands in for Koin 1.0 Android (org.koin.android.ext.android): start and lookups from Android components.
package org.koin.android.ext.android

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.KoinContext
import org.koin.dsl.module.Module
import org.koin.standalone.StandAloneContext

fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>) {
    StandAloneContext.startKoin(modules) {
        single<Context> { androidContext }
        if (androidContext is Application) single<Application> { androidContext }
    }
}

fun ComponentCallbacks.getKoin(): KoinContext = StandAloneContext.koinContext

inline fun <reified T : Any> ComponentCallbacks.get(name: String = ""): T = getKoin().get(name)

inline fun <reified T : Any> ComponentCallbacks.inject(name: String = ""): Lazy<T> = lazy { get<T>(name) }
