// Stands in for Koin 1.0 (org.koin.standalone.StandAloneContext): holds the one started container.
package org.koin.standalone

import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRegistry
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.Module

object StandAloneContext {

    private var started: KoinContext? = null

    val koinContext: KoinContext
        get() = started ?: throw IllegalStateException("Koin is not started")

    /** Each start replaces the previous container, so a new Application (as in each test) starts afresh. */
    fun startKoin(list: List<Module>, extra: ModuleDefinition.() -> Unit = {}): KoinContext {
        val context = KoinContext(InstanceRegistry())
        ModuleDefinition(context).apply(extra).definitions.forEach(context.instanceRegistry::add)
        list.forEach { module -> module(context).definitions.forEach(context.instanceRegistry::add) }
        started = context
        return context
    }
}
