/*
 * Wraps an InitialSetUpUseCase, fetched from its Provider on each get, into an
 * InitialSetUpWithNewCountryUseCase through SplashModule.provideNewCountrySetUpUseCase. Its output
 * type is what SplashStepInteractorFactory takes as input.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.interactor.splash.InitialSetUpUseCase;
import com.obvador.app.platform.domain.interactor.splash.InitialSetUpWithNewCountryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashTransitionInteractorFactory implements
    Factory<InitialSetUpWithNewCountryUseCase> {
  private final SplashModule module;

  /**
   * Read only inside get, so building the factory does not touch the setup use case.
   */
  private final Provider<InitialSetUpUseCase> stepProvider;

  public SplashTransitionInteractorFactory(SplashModule module,
      Provider<InitialSetUpUseCase> stepProvider) {
    this.module = module;
    this.stepProvider = stepProvider;
  }

  public static SplashTransitionInteractorFactory create(SplashModule module,
      Provider<InitialSetUpUseCase> stepProvider) {
    return new SplashTransitionInteractorFactory(module, stepProvider);
  }

  public static InitialSetUpWithNewCountryUseCase provideSplashTransitionInteractor(
      SplashModule module, InitialSetUpUseCase flow) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideNewCountrySetUpUseCase(flow));
  }

  @Override
  public InitialSetUpWithNewCountryUseCase get() {
    return provideSplashTransitionInteractor(module, stepProvider.get());
  }
}
