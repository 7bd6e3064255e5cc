package com.obvador.app.platform.di

import org.koin.core.module.Module

/**
 * Koin modules and start-up actions handed in before Koin starts: the client Application and the
 * androidx.startup initializers add to these lists, PoqApplication loads the modules and
 * AppConfig2 runs the callbacks once Koin has started.
 */
object ModuleRegistry {

    @JvmField
    val modules: MutableList<Module> = mutableListOf()

    @JvmField
    val callbacks: MutableList<() -> Unit> = mutableListOf()

    fun getModules(): MutableList<Module> = modules

    fun getCallbacks(): MutableList<() -> Unit> = callbacks
}
