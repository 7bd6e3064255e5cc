package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.domain.interactor.appevent.ClearAppEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ClearAppEvents from SplashModule2.provideClientAppEventInteractor, calling it on every
 * get(). A null result throws NullPointerException.
 */
public final class ClientAppEventFactory implements Factory<ClearAppEvents> {
  private final SplashModule2 module;

  public ClientAppEventFactory(SplashModule2 module) {
    this.module = module;
  }

  public static ClientAppEventFactory create(SplashModule2 module) {
    return new ClientAppEventFactory(module);
  }

  public static ClearAppEvents provideClientAppEvent(SplashModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientAppEventInteractor());
  }

  @Override
  public ClearAppEvents get() {
    return provideClientAppEvent(module);
  }
}
