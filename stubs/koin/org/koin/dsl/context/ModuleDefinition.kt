// Stands in for Koin 1.0 (org.koin.dsl.context.ModuleDefinition): the receiver of module { }.
package org.koin.dsl.context

import org.koin.core.KoinContext
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Definition

class ModuleDefinition(val koinContext: KoinContext) {

    val definitions = mutableListOf<BeanDefinition<*>>()

    /**
     * There are no createOnStart or override options, unlike Koin, so singles here are always
     * built on the first request.
     */
    inline fun <reified T : Any> single(
        name: String = "",
        noinline definition: Definition<T>
    ) = BeanDefinition(name, T::class, true, definition).also { definitions += it }

    inline fun <reified T : Any> factory(
        name: String = "",
        noinline definition: Definition<T>
    ) = BeanDefinition(name, T::class, false, definition).also { definitions += it }

    inline fun <reified T : Any> get(
        name: String = "",
        noinline parameters: ParameterDefinition = emptyParameterDefinition()
    ): T = koinContext.get(name, null, parameters)
}
