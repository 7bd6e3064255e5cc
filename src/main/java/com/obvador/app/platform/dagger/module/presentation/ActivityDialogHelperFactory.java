/*
 * Dagger provider for ActivityDialogHelper: get() asks activityProvider for the current
 * AppCompatActivity and hands it to PresentationModule.provideActivityDialogHelper, rejecting a
 * null result. Nothing is cached, so each get() repeats both calls.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.app.platform.util.ActivityDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityDialogHelperFactory implements Factory<ActivityDialogHelper> {
    private final PresentationModule module;

    private final Provider<AppCompatActivity> activityProvider;

    public ActivityDialogHelperFactory(PresentationModule module,
                                       Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static ActivityDialogHelperFactory create(PresentationModule module,
                                                     Provider<AppCompatActivity> activityProvider) {
        return new ActivityDialogHelperFactory(module, activityProvider);
    }

    /**
     * Static entry point that reaches the module method without a factory instance; a null return
     * raises NullPointerException from checkNotNullFromProvides.
     */
    public static ActivityDialogHelper proxyProvideDialogHelper(PresentationModule instance,
                                                                AppCompatActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideActivityDialogHelper(activity));
    }

    @Override
    public ActivityDialogHelper get() {
        // activityProvider.get() runs before the module call, so an exception from it means
        // provideActivityDialogHelper is never reached.
        return proxyProvideDialogHelper(module, activityProvider.get());
    }
}
