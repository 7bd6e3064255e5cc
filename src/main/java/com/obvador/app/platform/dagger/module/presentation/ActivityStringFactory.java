/*
 * Supplies a String binding: get() takes the current AppCompatActivity from activityProvider and
 * returns PresentationModule.getScreenName for it, refusing null. Each call computes the value
 * again.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityStringFactory implements Factory<String> {
    private final PresentationModule module;

    /**
     * Read once per get(), so the name follows whatever activity the provider yields at that
     * moment.
     */
    private final Provider<AppCompatActivity> activityProvider;

    public ActivityStringFactory(PresentationModule module,
                                 Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ActivityStringFactory create(PresentationModule module,
                                               Provider<AppCompatActivity> activityProvider) {
        return new ActivityStringFactory(module, activityProvider);
    }

    /**
     * Static form of the lookup; a null name from getScreenName raises NullPointerException rather
     * than being injected.
     */
    public static String proxyGetScreenName(PresentationModule instance, AppCompatActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.getScreenName(activity));
    }

    @Override
    public String get() {
        return proxyGetScreenName(module, activityProvider.get());
    }
}
