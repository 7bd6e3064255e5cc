/*
 * Binds ShortcutInstaller: get() requests a SplashShortcutInstaller from providerProvider and
 * hands it to SplashActivityModule.bindsInstallProvider, returning the non-null result. The
 * factory keeps only the module and that provider, so both steps repeat on each get().
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.presentation.splash.view.shortcut.ShortcutInstaller;
import com.obvador.app.platform.presentation.splash.view.shortcut.SplashShortcutInstaller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashShortcutFactory implements Factory<ShortcutInstaller> {
    private final SplashActivityModule module;

    /**
     * Supplies the concrete installer handed to the module.
     */
    private final Provider<SplashShortcutInstaller> providerProvider;

    public SplashShortcutFactory(SplashActivityModule module,
                                 Provider<SplashShortcutInstaller> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    public static SplashShortcutFactory create(SplashActivityModule module, Provider<SplashShortcutInstaller> providerProvider) {
        return new SplashShortcutFactory(module, providerProvider);
    }

    /**
     * Static form with explicit arguments; a null from bindsInstallProvider raises
     * NullPointerException via checkNotNullFromProvides.
     */
    public static ShortcutInstaller proxyProvideShortcutFactory(SplashActivityModule instance,
                                                                SplashShortcutInstaller shortcutFactory) {
        return Preconditions.checkNotNullFromProvides(instance.bindsInstallProvider(shortcutFactory));
    }

    @Override
    public ShortcutInstaller get() {
        return proxyProvideShortcutFactory(module, providerProvider.get());
    }
}
