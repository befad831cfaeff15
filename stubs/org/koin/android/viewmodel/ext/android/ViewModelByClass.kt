/*
 * Stand-in for Koin 1.0's Android view model lookup, which no registry serves: androidx's
 * ViewModelProvider keeps the view model, and koin-core's global context creates it.
 */
package org.koin.android.viewmodel.ext.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.reflect.KClass

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.named

fun <T : ViewModel> ViewModelStoreOwner.viewModelByClass(
    clazz: KClass<T>,
    key: String?,
    name: String?,
    from: (() -> ViewModelStoreOwner)?,
    parameters: ParametersDefinition
): Lazy<T> = lazy {
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V =
            GlobalContext.get().get(clazz, name?.let { named(it) }, parameters) as V
    }
    val provider = ViewModelProvider(from?.invoke() ?: this, factory)
    if (key == null) provider.get(clazz.java) else provider.get(key, clazz.java)
}
