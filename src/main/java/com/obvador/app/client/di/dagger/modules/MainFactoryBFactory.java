/*
 * Exposes BottomNavigationModule.provideMainPresenterFactory as a Factory of
 * BottomNavigationItemFactory, asking the module anew on each get with no cached result.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.main.factory.BottomNavigationItemFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFactoryBFactory implements Factory<BottomNavigationItemFactory> {
  private final BottomNavigationModule module;

  public MainFactoryBFactory(BottomNavigationModule module) {
    this.module = module;
  }

  public static MainFactoryBFactory create(BottomNavigationModule module) {
    return new MainFactoryBFactory(module);
  }

  public static BottomNavigationItemFactory provideMainFactoryB(BottomNavigationModule module) {
    // The module method here is provideMainPresenterFactory, not provideMainFactory, which
    // MainFactoryFactory uses; a null from it throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMainPresenterFactory());
  }

  @Override
  public BottomNavigationItemFactory get() {
    return provideMainFactoryB(module);
  }
}
