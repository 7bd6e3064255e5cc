/*
 * Dagger factory yielding InitialUserSetUp from a SplashModule; get() passes the stored module to
 * a static provider method that returns the module's result after a null check.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.platform.user.domain.interactor.InitialUserSetUp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies InitialUserSetUp from SplashModule.provideUserInteractor, invoked anew on every get().
 */
public final class UserInteractorFactory implements Factory<InitialUserSetUp> {
  private final SplashModule module;

  public UserInteractorFactory(SplashModule module) {
    this.module = module;
  }

  public static UserInteractorFactory create(SplashModule module) {
    return new UserInteractorFactory(module);
  }

  /**
   * Also usable without constructing the factory; the module parameter itself is not validated.
   */
  public static InitialUserSetUp provideUserInteractor(SplashModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserInteractor());
  }

  @Override
  public InitialUserSetUp get() {
    return provideUserInteractor(module);
  }
}
