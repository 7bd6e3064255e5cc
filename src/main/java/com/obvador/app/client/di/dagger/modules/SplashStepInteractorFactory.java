/*
 * Produces a ConfigureCountryUseCase by giving an InitialSetUpWithNewCountryUseCase, read from its
 * Provider on each get, to SplashModule.provideNewCountryConfigurator. Its output type is the
 * second input of SplashSequenceInteractorFactory.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.interactor.splash.ConfigureCountryUseCase;
import com.obvador.app.platform.domain.interactor.splash.InitialSetUpWithNewCountryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashStepInteractorFactory implements Factory<ConfigureCountryUseCase> {
  private final SplashModule module;

  /**
   * Read per get, so the wrapped use case is shared only if this provider is scoped.
   */
  private final Provider<InitialSetUpWithNewCountryUseCase> stepProvider;

  public SplashStepInteractorFactory(SplashModule module,
      Provider<InitialSetUpWithNewCountryUseCase> stepProvider) {
    this.module = module;
    this.stepProvider = stepProvider;
  }

  public static SplashStepInteractorFactory create(SplashModule module,
      Provider<InitialSetUpWithNewCountryUseCase> stepProvider) {
    return new SplashStepInteractorFactory(module, stepProvider);
  }

  public static ConfigureCountryUseCase provideSplashStepInteractor(SplashModule module,
      InitialSetUpWithNewCountryUseCase flow) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNewCountryConfigurator(flow));
  }

  @Override
  public ConfigureCountryUseCase get() {
    return provideSplashStepInteractor(module, stepProvider.get());
  }
}
