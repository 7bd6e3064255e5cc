/*
 * Exposes HomeModule.getClientInteractor as a Factory of BannerClickTracker; it keeps only the
 * module and calls it afresh on each get.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.domain.interactor.BannerClickTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientInteractorFactory implements Factory<BannerClickTracker> {
  private final HomeModule module;

  public ClientInteractorFactory(HomeModule module) {
    this.module = module;
  }

  public static ClientInteractorFactory create(HomeModule module) {
    return new ClientInteractorFactory(module);
  }

  public static BannerClickTracker provideClientInteractor(HomeModule module) {
    // A null from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.getClientInteractor());
  }

  @Override
  public BannerClickTracker get() {
    return provideClientInteractor(module);
  }
}
