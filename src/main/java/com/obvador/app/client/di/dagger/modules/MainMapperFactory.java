/*
 * Dagger factory giving out a BannerListMapper from a HomeModule; get() uses a static provider
 * method that calls the module and throws NullPointerException on a null result.
 */
package com.obvador.app.client.di.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the BannerListMapper from HomeModule.getMainMapper. Every get() calls that method
 * again.
 */
public final class MainMapperFactory implements Factory<com.obvador.app.platform.presentation.main.mapper.BannerListMapper> {
  private final HomeModule module;

  public MainMapperFactory(HomeModule module) {
    this.module = module;
  }

  public static MainMapperFactory create(HomeModule module) {
    return new MainMapperFactory(module);
  }

  /**
   * Returns the module's own reference, not a copy, once the null check passes.
   */
  public static com.obvador.app.platform.presentation.main.mapper.BannerListMapper provideMainMapper(HomeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getMainMapper());
  }

  @Override
  public com.obvador.app.platform.presentation.main.mapper.BannerListMapper get() {
    return provideMainMapper(module);
  }
}
