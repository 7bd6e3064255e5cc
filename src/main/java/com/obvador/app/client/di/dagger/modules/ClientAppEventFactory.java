/*
 * Dagger factory yielding ClearAppEvents from a SplashModule; its only state is the module
 * reference set at construction, and get() passes that reference to the static provider.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.domain.interactor.appevent.ClearAppEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ClearAppEvents from SplashModule.provideClientAppEventInteractor, calling it on every
 * get(). A null result throws NullPointerException.
 */
public final class ClientAppEventFactory implements Factory<ClearAppEvents> {
  private final SplashModule module;

  public ClientAppEventFactory(SplashModule module) {
    this.module = module;
  }

  public static ClientAppEventFactory create(SplashModule module) {
    return new ClientAppEventFactory(module);
  }

  /**
   * Used by get() and by any caller holding a module, so both paths get the same null check.
   */
  public static ClearAppEvents provideClientAppEvent(SplashModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientAppEventInteractor());
  }

  @Override
  public ClearAppEvents get() {
    return provideClientAppEvent(module);
  }
}
