/*
 * Exposes SplashModule.provideSplashRepository as a Factory of FeatureConfigRepository, keeping
 * only the module and asking it again on each get.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.repository.FeatureConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashRepositoryFactory implements Factory<FeatureConfigRepository> {
  private final SplashModule module;

  public SplashRepositoryFactory(SplashModule module) {
    this.module = module;
  }

  public static SplashRepositoryFactory create(SplashModule module) {
    return new SplashRepositoryFactory(module);
  }

  public static FeatureConfigRepository provideSplashRepository(SplashModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSplashRepository());
  }

  @Override
  public FeatureConfigRepository get() {
    return provideSplashRepository(module);
  }
}
