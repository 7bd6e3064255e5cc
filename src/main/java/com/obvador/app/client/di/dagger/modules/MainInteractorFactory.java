/*
 * Dagger factory that exposes MightyBotSettingsInteractor from a HomeModule; get() forwards the
 * stored module to a static provider that null-checks the result.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.interactor.main.MightyBotSettingsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MightyBotSettingsInteractor from HomeModule.getMainInteractor, re-invoked on each
 * get(). A null return fails with NullPointerException.
 */
public final class MainInteractorFactory implements Factory<MightyBotSettingsInteractor> {
  private final HomeModule module;

  public MainInteractorFactory(HomeModule module) {
    this.module = module;
  }

  public static MainInteractorFactory create(HomeModule module) {
    return new MainInteractorFactory(module);
  }

  /**
   * Static, so code holding a HomeModule can get the interactor with the same null check and no
   * factory object; the module argument itself is not checked.
   */
  public static MightyBotSettingsInteractor provideMainInteractor(HomeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getMainInteractor());
  }

  @Override
  public MightyBotSettingsInteractor get() {
    return provideMainInteractor(module);
  }
}
