/*
 * Dagger factory that supplies the MightyBotRepository from a SplashModule, sending each request
 * through a static provider method that null-checks the result.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.repository.MightyBotRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides MightyBotRepository from SplashModule.provideAppRepository. This is a different module
 * method from the HomeModule.getAppRepository used by DomainRepositoryFactory.
 */
public final class ContentRepositoryFactory implements Factory<MightyBotRepository> {
  private final SplashModule module;

  public ContentRepositoryFactory(SplashModule module) {
    this.module = module;
  }

  public static ContentRepositoryFactory create(SplashModule module) {
    return new ContentRepositoryFactory(module);
  }

  /**
   * Calls provideAppRepository on the given module and returns that same reference once it is
   * known to be non-null.
   */
  public static MightyBotRepository provideContentRepository(SplashModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppRepository());
  }

  @Override
  public MightyBotRepository get() {
    return provideContentRepository(module);
  }
}
