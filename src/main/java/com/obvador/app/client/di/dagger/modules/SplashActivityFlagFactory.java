/*
 * Dagger factory for a Boolean computed by SplashModule.isNewMoreTabAndAccountEnabled from a
 * SplashActivity that a provider supplies at each get().
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.splash.view.SplashActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a Boolean from SplashModule.isNewMoreTabAndAccountEnabled. Requesting it requires a
 * SplashActivity that can be resolved.
 */
public final class SplashActivityFlagFactory implements Factory<Boolean> {
    private final SplashModule module;
    /**
     * Held as a Provider, so the activity is resolved only when get() runs, not when the factory
     * is built.
     */
    private final Provider<SplashActivity> splashActivity;

    public SplashActivityFlagFactory(SplashModule module, Provider<SplashActivity> splashActivity) {
        this.module = module;
        this.splashActivity = splashActivity;
    }

    public static SplashActivityFlagFactory create(SplashModule module, Provider<SplashActivity> splashActivity) {
        return new SplashActivityFlagFactory(module, splashActivity);
    }

    public static boolean provideSplashActivityFlag(SplashModule module, SplashActivity splashActivity) {
        // There is no null check here because the module returns a primitive boolean, which cannot
        // be null.
        return module.isNewMoreTabAndAccountEnabled(splashActivity);
    }

    @Override
    public Boolean get() {
        // The boolean result is autoboxed to Boolean to satisfy Factory<Boolean>.
        return provideSplashActivityFlag(module, splashActivity.get());
    }
}
