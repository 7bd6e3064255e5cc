package com.obvador.app.platform.dagger.component;

import com.obvador.app.platform.presentation.splash.view.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a SplashActivity. The nested builder creates one injector for each activity instance.
 */
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    /**
     * Dagger uses this factory to build the SplashActivity injector.
     */
    interface SplashActivitySubcomponentBuilder extends AndroidInjector.Factory<SplashActivity> {
    }
}
