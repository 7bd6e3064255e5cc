package com.obvador.app.client.di.dagger;

import com.obvador.app.platform.presentation.splash.view.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a SplashActivity's members; the Factory creates one per instance.
 */
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
}
