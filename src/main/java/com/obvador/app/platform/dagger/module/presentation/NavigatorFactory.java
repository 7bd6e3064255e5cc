/*
 * Supplies the AppNavigator binding: each get() takes the AppCompatActivity from activityProvider
 * and returns PresentationModule.provideNavigator for it, after a non-null check. No navigator is
 * stored between calls.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.app.platform.navigation.AppNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorFactory implements Factory<AppNavigator> {
    private final PresentationModule module;

    private final Provider<AppCompatActivity> activityProvider;

    public NavigatorFactory(PresentationModule module,
                            Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static NavigatorFactory create(PresentationModule module,
                                          Provider<AppCompatActivity> activityProvider) {
        return new NavigatorFactory(module, activityProvider);
    }

    /**
     * Static form that skips the factory object; a null navigator from the module raises
     * NullPointerException via checkNotNullFromProvides.
     */
    public static AppNavigator proxyProvideNavigator(PresentationModule instance,
                                                      AppCompatActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideNavigator(activity));
    }

    @Override
    public AppNavigator get() {
        // The activity is resolved before the module is called, on every request.
        return proxyProvideNavigator(module, activityProvider.get());
    }
}
