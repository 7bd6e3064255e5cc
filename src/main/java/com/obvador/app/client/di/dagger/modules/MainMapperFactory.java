package com.obvador.app.client.di.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the BannerListMapper from ConfigModule.getMainMapper. Every get() calls that method
 * again.
 */
public final class MainMapperFactory implements Factory<com.obvador.app.platform.presentation.main.mapper.BannerListMapper> {
  private final ConfigModule module;

  public MainMapperFactory(ConfigModule module) {
    this.module = module;
  }

  public static MainMapperFactory create(ConfigModule module) {
    return new MainMapperFactory(module);
  }

  public static com.obvador.app.platform.presentation.main.mapper.BannerListMapper provideMainMapper(ConfigModule instance) {
    // A null from the module throws NullPointerException here rather than reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.getMainMapper());
  }

  @Override
  public com.obvador.app.platform.presentation.main.mapper.BannerListMapper get() {
    return provideMainMapper(module);
  }
}
