/*
 * Dagger factory that exposes a SplashShortcutInstaller as a ShortcutInstaller: get() fetches the
 * installer from its provider, passes it with the stored SplashModule to bindShortcutView and
 * null-checks the outcome.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.splash.view.shortcut.ShortcutInstaller;
import com.obvador.app.platform.presentation.splash.view.shortcut.SplashShortcutInstaller;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes SplashShortcutInstaller as ShortcutInstaller via SplashModule.bindShortcutView.
 */
public final class ShortcutFactory implements Factory<ShortcutInstaller> {
  private final SplashModule module;

  /**
   * Consulted on each request rather than at construction.
   */
  private final Provider<SplashShortcutInstaller> shortcutProvider;

  public ShortcutFactory(SplashModule module,
      Provider<SplashShortcutInstaller> shortcutProvider) {
    this.module = module;
    this.shortcutProvider = shortcutProvider;
  }

  public static ShortcutFactory create(SplashModule module,
      Provider<SplashShortcutInstaller> shortcutProvider) {
    return new ShortcutFactory(module, shortcutProvider);
  }

  /**
   * The installer argument goes to the module without a null check of its own.
   */
  public static ShortcutInstaller provideShortcut(SplashModule instance,
      SplashShortcutInstaller shortcutInstaller) {
    return Preconditions.checkNotNullFromProvides(instance.bindShortcutView(shortcutInstaller));
  }

  @Override
  public ShortcutInstaller get() {
    // The provider call comes first; if it fails, the module is never invoked.
    return provideShortcut(module, shortcutProvider.get());
  }
}
