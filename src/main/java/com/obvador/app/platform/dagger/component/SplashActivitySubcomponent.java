/*
 * Declares the Dagger subcomponent whose injector fills SplashActivity's injected members, created
 * through the nested factory from a SplashActivity instance.
 */
package com.obvador.app.platform.dagger.component;

import com.obvador.app.platform.presentation.splash.view.SplashActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    @Subcomponent.Factory
    interface SplashActivitySubcomponentBuilder extends AndroidInjector.Factory<SplashActivity> {
    }
}
