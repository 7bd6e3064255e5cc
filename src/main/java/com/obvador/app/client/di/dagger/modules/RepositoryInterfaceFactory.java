/*
 * Exposes CountrySwitcherModule.provideCountryRepository as a Factory of the
 * CountryConfigRepository interface. It draws on CountrySwitcherModule, not on
 * CountrySwitcherModule2 as RepositoryFactory does.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.repository.CountryConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryInterfaceFactory implements Factory<CountryConfigRepository> {
  private final CountrySwitcherModule module;

  public RepositoryInterfaceFactory(CountrySwitcherModule module) {
    this.module = module;
  }

  public static RepositoryInterfaceFactory create(CountrySwitcherModule module) {
    return new RepositoryInterfaceFactory(module);
  }

  public static CountryConfigRepository provideRepositoryInterface(CountrySwitcherModule module) {
    // A null from the module is turned into a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(module.provideCountryRepository());
  }

  @Override
  public CountryConfigRepository get() {
    return provideRepositoryInterface(module);
  }
}
