/*
 * Supplies an Observable of CountryConfig on each get, taken directly from
 * CountrySwitcherModule.countrySelectionObservable with no other dependency.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.domain.models.CountryConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class MaybeCountryConfigFactory implements Factory<Observable<CountryConfig>> {
  private final CountrySwitcherModule module;

  public MaybeCountryConfigFactory(CountrySwitcherModule module) {
    this.module = module;
  }

  public static MaybeCountryConfigFactory create(CountrySwitcherModule module) {
    return new MaybeCountryConfigFactory(module);
  }

  public static Observable<CountryConfig> provideCountryConfigMaybe(CountrySwitcherModule module) {
    // checkNotNullFromProvides throws NullPointerException if countrySelectionObservable returns
    // null; otherwise the object the module returns is passed on as it is.
    return Preconditions.checkNotNullFromProvides(module.countrySelectionObservable());
  }

  @Override
  public Observable<CountryConfig> get() {
    return provideCountryConfigMaybe(module);
  }
}
