package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.util.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the PreferencesHelper returned by PresentationModule.provideStringProvider. It takes no
 * other dependency, and each get() calls the module again.
 */
public final class ClipboardHelperFactory implements Factory<PreferencesHelper> {
    private final PresentationModule module;

    public ClipboardHelperFactory(PresentationModule module) {
        this.module = module;
    }

    public static ClipboardHelperFactory create(PresentationModule module) {
        return new ClipboardHelperFactory(module);
    }

    public static PreferencesHelper proxyProvideStringProvider(PresentationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideStringProvider());
    }

    @Override
    public PreferencesHelper get() {
        return proxyProvideStringProvider(module);
    }
}
