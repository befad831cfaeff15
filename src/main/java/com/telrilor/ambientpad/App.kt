/*
 * Starts Koin at launch so that the activity can resolve its view model.
 */
package com.telrilor.ambientpad

import android.app.Application

import org.koin.android.ext.android.startKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        this.startKoin(this, listOf(Modules.appModule))
    }
}
