/*
 * Exposes CountrySwitcherModule2.getAuthenticationInteractor as a Factory of
 * GetAuthenticationInfo; it holds only the module and caches nothing between get calls.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationInteractorFactory implements
    Factory<GetAuthenticationInfo> {
  private final CountrySwitcherModule2 module;

  public AuthenticationInteractorFactory(CountrySwitcherModule2 module) {
    this.module = module;
  }

  public static AuthenticationInteractorFactory create(CountrySwitcherModule2 module) {
    return new AuthenticationInteractorFactory(module);
  }

  public static GetAuthenticationInfo provideAuthenticationInteractor(
      CountrySwitcherModule2 module) {
    // A null from the module fails fast with a NullPointerException, so fields injected with this
    // type are never null.
    return Preconditions.checkNotNullFromProvides(module.getAuthenticationInteractor());
  }

  @Override
  public GetAuthenticationInfo get() {
    return provideAuthenticationInteractor(module);
  }
}
