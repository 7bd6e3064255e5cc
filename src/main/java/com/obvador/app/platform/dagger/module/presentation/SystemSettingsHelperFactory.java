/*
 * Dagger Factory that turns an AppCompatActivity into a MessageBinding: get() reads
 * activityProvider, then calls PresentationModule.provideMessageBinding through the static proxy
 * and checks the result. The factory holds only its two constructor arguments, so each get()
 * repeats both steps.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.app.platform.presentation.system.MessageBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the MessageBinding from PresentationModule.provideMessageBinding for an
 * AppCompatActivity.
 */
public final class SystemSettingsHelperFactory implements Factory<MessageBinding> {
    private final PresentationModule module;

    private final Provider<AppCompatActivity> activityProvider;

    /**
     * Arguments are stored unchecked, so a null here only fails once get() runs.
     */
    public SystemSettingsHelperFactory(PresentationModule module,
                                       Provider<AppCompatActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static SystemSettingsHelperFactory create(PresentationModule module,
                                                     Provider<AppCompatActivity> activityProvider) {
        return new SystemSettingsHelperFactory(module, activityProvider);
    }

    /**
     * Callable without a factory object; a null MessageBinding from the module raises
     * NullPointerException via checkNotNullFromProvides.
     */
    public static MessageBinding proxyProvideMessageBinding(PresentationModule instance,
                                                               AppCompatActivity activity) {
        return Preconditions.checkNotNullFromProvides(instance.provideMessageBinding(activity));
    }

    @Override
    public MessageBinding get() {
        return proxyProvideMessageBinding(module, activityProvider.get());
    }
}
