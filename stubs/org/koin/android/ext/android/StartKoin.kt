/*
 * Stand-in for Koin 1.0's Android start call, which no registry serves: hands the modules on to
 * koin-core's global context.
 */
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import android.content.Context

import org.koin.core.module.Module
import org.koin.core.context.startKoin as startGlobalKoin

fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<Module>) {
    startGlobalKoin { modules(modules) }
}
