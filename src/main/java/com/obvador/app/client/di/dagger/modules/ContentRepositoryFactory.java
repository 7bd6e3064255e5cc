package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.repository.MightyBotRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides MightyBotRepository from SplashModule2.provideAppRepository. This is a different module
 * method from the ConfigModule.getAppRepository used by DomainRepositoryFactory.
 */
public final class ContentRepositoryFactory implements Factory<MightyBotRepository> {
  private final SplashModule2 module;

  public ContentRepositoryFactory(SplashModule2 module) {
    this.module = module;
  }

  public static ContentRepositoryFactory create(SplashModule2 module) {
    return new ContentRepositoryFactory(module);
  }

  public static MightyBotRepository provideContentRepository(SplashModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppRepository());
  }

  @Override
  public MightyBotRepository get() {
    return provideContentRepository(module);
  }
}
