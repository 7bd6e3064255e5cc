/*
 * Builds a CountrySelectionUseCase by combining an InitialSetUpUseCase and a
 * ConfigureCountryUseCase in SplashModule.provideInitialSetUpFlow. SplashStepInteractorFactory
 * produces the ConfigureCountryUseCase type, and its own input type comes from
 * SplashTransitionInteractorFactory. That factory's input is again an InitialSetUpUseCase, so the
 * same first-step type appears at both ends of the chain.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.interactor.splash.ConfigureCountryUseCase;
import com.obvador.app.platform.domain.interactor.splash.CountrySelectionUseCase;
import com.obvador.app.platform.domain.interactor.splash.InitialSetUpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashSequenceInteractorFactory implements Factory<CountrySelectionUseCase> {
  private final SplashModule module;

  private final Provider<InitialSetUpUseCase> firstStepProvider;

  private final Provider<ConfigureCountryUseCase> secondStepProvider;

  public SplashSequenceInteractorFactory(SplashModule module,
      Provider<InitialSetUpUseCase> firstStepProvider,
      Provider<ConfigureCountryUseCase> secondStepProvider) {
    this.module = module;
    this.firstStepProvider = firstStepProvider;
    this.secondStepProvider = secondStepProvider;
  }

  public static SplashSequenceInteractorFactory create(SplashModule module,
      Provider<InitialSetUpUseCase> firstStepProvider,
      Provider<ConfigureCountryUseCase> secondStepProvider) {
    return new SplashSequenceInteractorFactory(module, firstStepProvider, secondStepProvider);
  }

  public static CountrySelectionUseCase provideSplashSequenceInteractor(SplashModule module,
      InitialSetUpUseCase firstStep, ConfigureCountryUseCase configureCountryUseCase) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideInitialSetUpFlow(firstStep, configureCountryUseCase));
  }

  @Override
  public CountrySelectionUseCase get() {
    // Java evaluates arguments left to right, so firstStepProvider is called before
    // secondStepProvider; if the first throws, the second is never requested.
    return provideSplashSequenceInteractor(module, firstStepProvider.get(), secondStepProvider.get());
  }
}
