/*
 * Exposes BottomNavigationModule.provideMainFactory as a Factory of
 * BottomNavigationFragmentFactory; each get calls the module again, and nothing besides the module
 * is stored.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.main.factory.BottomNavigationFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFactoryFactory implements Factory<BottomNavigationFragmentFactory> {
  private final BottomNavigationModule module;

  public MainFactoryFactory(BottomNavigationModule module) {
    this.module = module;
  }

  public static MainFactoryFactory create(BottomNavigationModule module) {
    return new MainFactoryFactory(module);
  }

  public static BottomNavigationFragmentFactory provideMainFactory(BottomNavigationModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injected fragment factories are never null.
    return Preconditions.checkNotNullFromProvides(module.provideMainFactory());
  }

  @Override
  public BottomNavigationFragmentFactory get() {
    return provideMainFactory(module);
  }
}
