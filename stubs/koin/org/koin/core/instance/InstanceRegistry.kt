// Stands in for Koin 1.0 (org.koin.core.instance.InstanceRegistry): holds the definitions, builds
// factories on each request and singles once.
package org.koin.core.instance

import org.koin.dsl.definition.BeanDefinition

class InstanceRegistry {

    private val definitions = mutableMapOf<Pair<String, String>, BeanDefinition<*>>()
    private val singles = mutableMapOf<Pair<String, String>, Any>()

    fun add(definition: BeanDefinition<*>) {
        val key = definition.name to definition.clazz.java.name
        check(key !in definitions) {
            "Definition already declared for ${key.second} named '${key.first}'"
        }
        definitions[key] = definition
    }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T : Any> resolve(request: InstanceRequest): T {
        // This throws IllegalStateException where Koin throws NoBeanDefFoundException, and only
        // the exact declared class matches.
        val key = request.name to request.clazz.java.name
        val definition = definitions[key]
            ?: throw IllegalStateException("No definition found for ${key.second} named '${key.first}'")
        if (!definition.isSingle) return definition.definition(request.parameters()) as T
        return singles.getOrPut(key) { definition.definition(request.parameters()) } as T
    }
}
