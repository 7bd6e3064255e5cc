/*
 * Supplies an Observer of CountryConfig on each get, taken from
 * CountrySwitcherModule2.countryObserver with no further dependencies.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.domain.models.CountryConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

public final class PrimarySingleCountryConfigFactory implements Factory<Observer<CountryConfig>> {
  private final CountrySwitcherModule2 module;

  public PrimarySingleCountryConfigFactory(CountrySwitcherModule2 module) {
    this.module = module;
  }

  public static PrimarySingleCountryConfigFactory create(CountrySwitcherModule2 module) {
    return new PrimarySingleCountryConfigFactory(module);
  }

  public static Observer<CountryConfig> provideCountryConfigSingle(CountrySwitcherModule2 module) {
    // A null from countryObserver makes checkNotNullFromProvides throw NullPointerException;
    // SecondarySingleCountryConfigFactory supplies the same type from CountrySwitcherModule
    // instead.
    return Preconditions.checkNotNullFromProvides(module.countryObserver());
  }

  @Override
  public Observer<CountryConfig> get() {
    return provideCountryConfigSingle(module);
  }
}
