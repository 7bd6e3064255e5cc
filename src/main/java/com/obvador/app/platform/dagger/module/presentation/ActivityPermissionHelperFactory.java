/*
 * Wraps one PresentationModule method as a Dagger Factory: each get() pulls an AppCompatActivity
 * from activityProvider, passes it to provideActivityPermissionHelper through the static proxy,
 * and returns the result only if it is non-null. The factory holds just its two constructor
 * arguments and keeps no instance between calls.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.app.platform.util.ActivityPermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ActivityPermissionHelper that PresentationModule.provideActivityPermissionHelper returns for an
 * AppCompatActivity.
 */
public final class ActivityPermissionHelperFactory implements Factory<ActivityPermissionHelper> {
    private final PresentationModule module;

    private final Provider<AppCompatActivity> activityProvider;

    /**
     * Both arguments are stored unchecked, so a null module or provider only fails once get()
     * runs.
     */
    public ActivityPermissionHelperFactory(PresentationModule module,
                                           Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ActivityPermissionHelperFactory create(PresentationModule module,
                                                         Provider<AppCompatActivity> activityProvider) {
        return new ActivityPermissionHelperFactory(module, activityProvider);
    }

    public static ActivityPermissionHelper proxyProvideActivityPermissionHelper(PresentationModule instance,
                                                                    AppCompatActivity activity) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers never receive a null helper.
        return Preconditions.checkNotNullFromProvides(instance.provideActivityPermissionHelper(activity));
    }

    @Override
    public ActivityPermissionHelper get() {
        return proxyProvideActivityPermissionHelper(module, activityProvider.get());
    }
}
