package com.norbevia.app.presentation.injection.injected

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import kotlin.reflect.KClass

/**
 * Writes screen parameters into intent extras or fragment arguments, one extra per parameter under
 * its concrete class name, and reads them back by type: a read of a class finds a written value of
 * that class or of a subclass. Kotlin objects come back as their single instance.
 */
class ParametersSerializer(private val gson: Gson) {

    fun <T : Any> read(intent: Intent, clazz: KClass<T>): T? = intent.extras?.let { read(it, clazz) }

    fun <T : Any> read(bundle: Bundle, clazz: KClass<T>): T? {
        // Only keys with the prefix whose class loads and is assignable match. If several match,
        // the first in keySet order wins.
        val key = bundle.keySet().firstOrNull {
            it.startsWith(PREFIX) && classOf(it)?.let { type -> clazz.java.isAssignableFrom(type) } == true
        } ?: return null
        // classOf returned non-null for this key in the filter above.
        val type = classOf(key)!!
        @Suppress("UNCHECKED_CAST")
        return (type.kotlin.objectInstance ?: gson.fromJson(bundle.getString(key), type)) as T?
    }

    fun write(intent: Intent, params: List<Any>): Intent {
        // Two parameters of the same class share a key, so the later one replaces the earlier.
        params.forEach { intent.putExtra(keyOf(it), gson.toJson(it)) }
        return intent
    }

    fun write(bundle: Bundle, params: List<Any>): Bundle {
        params.forEach { bundle.putString(keyOf(it), gson.toJson(it)) }
        return bundle
    }

    fun write(intent: Intent, vararg params: Any): Intent = write(intent, params.toList())

    inline fun <reified A : Activity> write(context: Context, vararg params: Any): Intent =
        write(Intent(context, A::class.java), params.toList())

    /**
     * A constant with a body is an anonymous subclass, so declaringClass keys it by its enum.
     * UserType.CLIENT gives "parameter:" plus UserType's full name.
     */
    private fun keyOf(param: Any) = PREFIX + ((param as? Enum<*>)?.declaringClass ?: param.javaClass).name

    private fun classOf(key: String): Class<*>? =
        try { Class.forName(key.removePrefix(PREFIX)) } catch (e: ClassNotFoundException) { null }

    private companion object {
        const val PREFIX = "parameter:"
    }
}
