package com.obvador.app.client.di.dagger

import dagger.Module

/**
 * Binds the injector of each Activity that calls AndroidInjection to its subcomponent: each
 * Activity's XxxActivitySubcomponent goes in subcomponents, with a @Binds @IntoMap @ClassKey(Xxx)
 * method from its Factory to AndroidInjector.Factory<*>. An Activity is added here once it
 * compiles.
 */
@Module(subcomponents = [])
abstract class ActivityBindingModule
