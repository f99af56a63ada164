// Stands in for Koin 1.0 Android (org.koin.android.ext.koin): the Context given to startKoin, inside modules.
package org.koin.android.ext.koin

import android.content.Context
import org.koin.dsl.context.ModuleDefinition

fun ModuleDefinition.androidContext(): Context = get()
