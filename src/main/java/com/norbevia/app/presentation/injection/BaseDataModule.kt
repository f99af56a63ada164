/*
 * Registers one instance each of the Gson, the SharedPreferences, the local string and object
 * operations, and the Logger. The object operations are built on the string ones, which are built
 * on the shared preferences, so stored objects go through that one preferences file.
 */
package com.norbevia.app.presentation.injection

import android.content.Context
import com.google.gson.GsonBuilder
import com.norbevia.app.data.operation.local.LocalContainsObject
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.operation.local.LocalRemoveObject
import com.norbevia.app.data.operation.local.LocalSaveObject
import com.norbevia.app.data.util.serializer.TimeZoneSerializer
import com.norbevia.app.domain.architecture.misc.Logger
import com.norbevia.app.presentation.injection.injected.AndroidLogger
import com.norbevia.app.presentation.logic.operation.LocalGetString
import com.norbevia.app.presentation.logic.operation.LocalSaveString
import java.util.TimeZone
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.module

/**
 * Gson and the local store: objects are kept as JSON strings in the app's default preferences.
 */
val baseDataModule = module {
    // A hierarchy adapter also matches subclasses of TimeZone, and the instances TimeZone hands
    // out usually are subclasses; a plain type adapter would miss them.
    single { GsonBuilder().registerTypeHierarchyAdapter(TimeZone::class.java, TimeZoneSerializer()).create() }
    single { androidContext().getSharedPreferences("${androidContext().packageName}_preferences", Context.MODE_PRIVATE) }
    single { LocalGetString(get()) }
    single { LocalSaveString(get()) }
    // One definition per class serves every stored type (LoginData, Configuration, UserProfile, Client).
    single { LocalGetObject<Any>(get(), get<LocalGetString>()) }
    single { LocalSaveObject<Any>(get(), get<LocalSaveString>()) }
    single { LocalRemoveObject(get<LocalSaveString>()) }
    single { LocalContainsObject(get<LocalGetString>()) }
    single<Logger> { AndroidLogger() }
}
