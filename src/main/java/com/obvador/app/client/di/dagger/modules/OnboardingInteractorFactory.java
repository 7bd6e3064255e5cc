package com.obvador.app.client.di.dagger.modules;

import com.obvador.platform.component.onboarding.domain.interactor.ShouldShowNotificationPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ShouldShowNotificationPage from SplashModule.provideOnboardingInteractor. A module
 * passed as null is stored unchecked and fails with NullPointerException only on the first get().
 */
public final class OnboardingInteractorFactory implements Factory<ShouldShowNotificationPage> {
  private final SplashModule module;

  public OnboardingInteractorFactory(SplashModule module) {
    this.module = module;
  }

  public static OnboardingInteractorFactory create(SplashModule module) {
    return new OnboardingInteractorFactory(module);
  }

  public static ShouldShowNotificationPage provideOnboardingInteractor(SplashModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingInteractor());
  }

  @Override
  public ShouldShowNotificationPage get() {
    return provideOnboardingInteractor(module);
  }
}
