/*
 * Dagger factory that hands out a FeatureConfigRepository from a HomeModule; its only state is the
 * module reference, and get() defers to a static provider that null-checks the module's result.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.repository.FeatureConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes HomeModule.getAppRepository as FeatureConfigRepository. Every get() calls it again and
 * rejects a null result with NullPointerException.
 */
public final class DomainRepositoryFactory implements Factory<FeatureConfigRepository> {
  private final HomeModule module;

  public DomainRepositoryFactory(HomeModule module) {
    this.module = module;
  }

  public static DomainRepositoryFactory create(HomeModule module) {
    return new DomainRepositoryFactory(module);
  }

  /**
   * No cast occurs, so the declared return type of getAppRepository must be assignable to
   * FeatureConfigRepository.
   */
  public static FeatureConfigRepository provideDomainRepository(HomeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAppRepository());
  }

  @Override
  public FeatureConfigRepository get() {
    return provideDomainRepository(module);
  }
}
