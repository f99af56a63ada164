// Stands in for Koin 1.0 (org.koin.standalone.KoinComponent, get, inject): lookups from any class.
package org.koin.standalone

import org.koin.core.KoinContext

interface KoinComponent {
    fun getKoin(): KoinContext = StandAloneContext.koinContext
}

inline fun <reified T : Any> KoinComponent.get(name: String = ""): T = getKoin().get(name)

inline fun <reified T : Any> KoinComponent.inject(name: String = ""): Lazy<T> = lazy { get<T>(name) }
