/*
 * Dagger factory producing AppEventQuery: get() forwards the stored SplashModule to the static
 * provider method, which calls the module and null-checks the result.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.interactor.appevent.AppEventQuery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppEventQuery through SplashModule.provideAppEventInteractor on every get(). A null
 * result throws NullPointerException.
 */
public final class AppEventInteractorFactory implements Factory<AppEventQuery> {
  private final SplashModule module;

  public AppEventInteractorFactory(SplashModule module) {
    this.module = module;
  }

  public static AppEventInteractorFactory create(SplashModule module) {
    return new AppEventInteractorFactory(module);
  }

  /**
   * Lets a caller that already holds a module get the value with the same check, without creating
   * a factory; the module argument itself is not checked.
   */
  public static AppEventQuery provideAppEventInteractor(SplashModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppEventInteractor());
  }

  @Override
  public AppEventQuery get() {
    return provideAppEventInteractor(module);
  }
}
