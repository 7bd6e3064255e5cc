/*
 * Supplies an Observer of CountryConfig on each get, taken from
 * CountrySwitcherModule.countrySelectionObserver; MaybeCountryConfigFactory uses the same module
 * for its Observable.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.domain.models.CountryConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observer;

public final class SecondarySingleCountryConfigFactory implements Factory<Observer<CountryConfig>> {
  private final CountrySwitcherModule module;

  public SecondarySingleCountryConfigFactory(CountrySwitcherModule module) {
    this.module = module;
  }

  public static SecondarySingleCountryConfigFactory create(CountrySwitcherModule module) {
    return new SecondarySingleCountryConfigFactory(module);
  }

  public static Observer<CountryConfig> provideCountryConfigSingle(CountrySwitcherModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing observer fails at provision.
    return Preconditions.checkNotNullFromProvides(module.countrySelectionObserver());
  }

  @Override
  public Observer<CountryConfig> get() {
    return provideCountryConfigSingle(module);
  }
}
