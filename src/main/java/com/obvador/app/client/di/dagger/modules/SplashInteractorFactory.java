/*
 * Exposes SplashModule.provideSplashInteractor as a Factory of SplashInteractor, calling the
 * module on every get.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.interactor.splash.SplashInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashInteractorFactory implements Factory<SplashInteractor> {
  private final SplashModule module;

  public SplashInteractorFactory(SplashModule module) {
    this.module = module;
  }

  public static SplashInteractorFactory create(SplashModule module) {
    return new SplashInteractorFactory(module);
  }

  public static SplashInteractor provideSplashInteractor(SplashModule module) {
    // SplashInteractorProviderFactory produces the same type but draws from HomeModule; here a
    // null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSplashInteractor());
  }

  @Override
  public SplashInteractor get() {
    return provideSplashInteractor(module);
  }
}
