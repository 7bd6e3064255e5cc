/*
 * Exposes HomeModule.getSplashInteractor as a Factory of SplashInteractor, calling the module anew
 * on each get.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.interactor.splash.SplashInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashInteractorProviderFactory implements Factory<SplashInteractor> {
  private final HomeModule module;

  public SplashInteractorProviderFactory(HomeModule module) {
    this.module = module;
  }

  public static SplashInteractorProviderFactory create(HomeModule module) {
    return new SplashInteractorProviderFactory(module);
  }

  public static SplashInteractor provideSplashInteractorProvider(HomeModule module) {
    // SplashInteractorFactory produces the same type but draws from SplashModule; here a null from
    // the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.getSplashInteractor());
  }

  @Override
  public SplashInteractor get() {
    return provideSplashInteractorProvider(module);
  }
}
