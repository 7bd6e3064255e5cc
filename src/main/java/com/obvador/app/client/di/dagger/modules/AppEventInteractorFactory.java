package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.interactor.appevent.AppEventQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppEventQuery through SplashModule2.provideAppEventInteractor on every get(). A null
 * result throws NullPointerException.
 */
public final class AppEventInteractorFactory implements Factory<AppEventQuery> {
  private final SplashModule2 module;

  public AppEventInteractorFactory(SplashModule2 module) {
    this.module = module;
  }

  public static AppEventInteractorFactory create(SplashModule2 module) {
    return new AppEventInteractorFactory(module);
  }

  public static AppEventQuery provideAppEventInteractor(SplashModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppEventInteractor());
  }

  @Override
  public AppEventQuery get() {
    return provideAppEventInteractor(module);
  }
}
