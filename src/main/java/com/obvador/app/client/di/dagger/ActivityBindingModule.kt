package com.obvador.app.client.di.dagger

import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.app.platform.presentation.splash.view.SplashActivity
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Binds the injector of each Activity that calls AndroidInjection to its subcomponent: each
 * Activity's XxxActivitySubcomponent goes in subcomponents, with a @Binds @IntoMap @ClassKey(Xxx)
 * method from its Factory to AndroidInjector.Factory<*>. An Activity is added here once it
 * compiles.
 */
@Module(subcomponents = [SplashActivitySubcomponent::class, BottomNavigationActivitySubcomponent::class])
abstract class ActivityBindingModule {

    @Binds
    @IntoMap
    @ClassKey(SplashActivity::class)
    abstract fun bindSplashActivity(factory: SplashActivitySubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(BottomNavigationActivity::class)
    abstract fun bindBottomNavigationActivity(factory: BottomNavigationActivitySubcomponent.Factory): AndroidInjector.Factory<*>
}
