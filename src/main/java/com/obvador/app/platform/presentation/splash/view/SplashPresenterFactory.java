/*
 * Supplies SplashViewBinder instances for dependency injection from an Activity provider and a
 * MessageBinding provider. The constructor and create only store the providers. Each get() call
 * resolves both once and passes them to newInstance, which constructs a new binder, so a caller
 * that needs one shared binder must keep the result.
 */
package com.obvador.app.platform.presentation.splash.view;

import android.app.Activity;

import com.obvador.app.platform.presentation.system.MessageBinding;

import javax.inject.Provider;

public final class SplashPresenterFactory implements dagger.internal.Factory<SplashViewBinder> {
    private final Provider<Activity> activityProvider;

    private final Provider<MessageBinding> systemProvider;

    public SplashPresenterFactory(
            Provider<Activity> activityProviderParam,
            Provider<MessageBinding> systemProviderParam) {
        this.activityProvider = activityProviderParam;
        this.systemProvider = systemProviderParam;
    }

    public static SplashPresenterFactory create(
            Provider<Activity> activityProviderParam,
            Provider<MessageBinding> systemProviderParam) {
        return new SplashPresenterFactory(activityProviderParam, systemProviderParam);
    }

    /**
     * Arguments go in the order the SplashViewBinder constructor takes them: the activity, then
     * the message binding.
     */
    public static SplashViewBinder newInstance(Activity activity, MessageBinding system) {
        return new SplashViewBinder(activity, system);
    }

    @Override
    public SplashViewBinder get() {
        return newInstance(activityProvider.get(), systemProvider.get());
    }
}
