/*
 * Provides a Boolean flag: get() takes the SplashActivity from activityProvider, passes it to
 * SplashActivityModule.bindsUseAccountService through the static proxy, and boxes the returned
 * boolean. Because the value is primitive no null check is needed, and it is computed again on
 * each get().
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.presentation.splash.view.SplashActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashActivityFlagFactory implements Factory<Boolean> {
    private final SplashActivityModule module;

    /**
     * Read on every get(); the activity is not stored here.
     */
    private final Provider<SplashActivity> activityProvider;

    public SplashActivityFlagFactory(SplashActivityModule module,
                                     Provider<SplashActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static SplashActivityFlagFactory create(SplashActivityModule module,
                                                   Provider<SplashActivity> activityProvider) {
        return new SplashActivityFlagFactory(module, activityProvider);
    }

    /**
     * Returns a primitive, so unlike the object-returning factories the result is not passed
     * through Preconditions.checkNotNullFromProvides.
     */
    public static boolean proxyProvideUseNewMoreTabAndAccountFlag(SplashActivityModule instance,
                                                                   SplashActivity activity) {
        return instance.bindsUseAccountService(activity);
    }

    @Override
    public Boolean get() {
        // Autoboxing turns the primitive into the Boolean that Factory of Boolean requires, using
        // Boolean.valueOf, which reuses TRUE and FALSE.
        return proxyProvideUseNewMoreTabAndAccountFlag(module, activityProvider.get());
    }
}
