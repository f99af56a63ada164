// Stands in for Koin 1.0 (org.koin.dsl.definition): one declared single or factory.
package org.koin.dsl.definition

import org.koin.core.parameter.ParameterList
import kotlin.reflect.KClass

typealias Definition<T> = (ParameterList) -> T

class BeanDefinition<T : Any>(
    val name: String,
    val clazz: KClass<T>,
    val isSingle: Boolean,
    val definition: Definition<T>
)
