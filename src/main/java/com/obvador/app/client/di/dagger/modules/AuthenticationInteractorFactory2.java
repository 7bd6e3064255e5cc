/*
 * Dagger factory that gives out GetAuthenticationInfo objects taken from a CountrySwitcherModule.
 * The static provider does the module call and the null check, and get() only passes the stored
 * module into it.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GetAuthenticationInfo from CountrySwitcherModule.provideAuthenticationInteractor. Every
 * get() calls the module again, and a null result throws NullPointerException.
 */
public final class AuthenticationInteractorFactory2 implements Factory<GetAuthenticationInfo> {
  private final CountrySwitcherModule module;

  public AuthenticationInteractorFactory2(CountrySwitcherModule module) {
    this.module = module;
  }

  /**
   * Does the same as the constructor; both keep the module as given without validating it.
   */
  public static AuthenticationInteractorFactory2 create(CountrySwitcherModule module) {
    return new AuthenticationInteractorFactory2(module);
  }

  public static GetAuthenticationInfo provideAuthenticationInteractor(CountrySwitcherModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationInteractor());
  }

  @Override
  public GetAuthenticationInfo get() {
    // Whether callers share one object depends on the module method, because nothing is cached
    // here.
    return provideAuthenticationInteractor(module);
  }
}
