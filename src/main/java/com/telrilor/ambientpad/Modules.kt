/*
 * Declares the Koin module that supplies the main view model.
 */
package com.telrilor.ambientpad

import org.koin.dsl.module.module

object Modules {
    val appModule = module {
        factory { MainActivityVeiwModel() }
    }
}
