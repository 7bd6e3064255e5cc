/*
 * Exposes CountrySwitcherModule2.getClientRepository as a Factory of
 * ClientCountryConfigRepository, with the module as its only state.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.domain.repository.ClientCountryConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<ClientCountryConfigRepository> {
  private final CountrySwitcherModule2 module;

  public RepositoryFactory(CountrySwitcherModule2 module) {
    this.module = module;
  }

  public static RepositoryFactory create(CountrySwitcherModule2 module) {
    return new RepositoryFactory(module);
  }

  public static ClientCountryConfigRepository provideRepository(CountrySwitcherModule2 module) {
    // A null repository fails with a NullPointerException; whether instances are shared depends on
    // the module, since this class never caches.
    return Preconditions.checkNotNullFromProvides(module.getClientRepository());
  }

  @Override
  public ClientCountryConfigRepository get() {
    return provideRepository(module);
  }
}
