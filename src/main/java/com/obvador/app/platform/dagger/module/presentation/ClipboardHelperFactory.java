/*
 * Adapts PresentationModule.providePreferencesHelper to Dagger's Factory interface, with the
 * module as its only state; get() simply forwards to the static proxy.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.util.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PreferencesHelper returned by PresentationModule.providePreferencesHelper. It takes no
 * other dependency, and each get() calls the module again.
 */
public final class ClipboardHelperFactory implements Factory<PreferencesHelper> {
    /**
     * Held for the factory's lifetime and used on every get().
     */
    private final PresentationModule module;

    public ClipboardHelperFactory(PresentationModule module) {
        this.module = module;
    }

    public static ClipboardHelperFactory create(PresentationModule module) {
        return new ClipboardHelperFactory(module);
    }

    /**
     * Static path to the same value; checkNotNullFromProvides makes a null from
     * providePreferencesHelper throw NullPointerException.
     */
    public static PreferencesHelper proxyProvidePreferencesHelper(PresentationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePreferencesHelper());
    }

    @Override
    public PreferencesHelper get() {
        return proxyProvidePreferencesHelper(module);
    }
}
