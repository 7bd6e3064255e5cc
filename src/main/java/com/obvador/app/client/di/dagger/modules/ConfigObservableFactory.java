/*
 * Returns the module's Observable of CountryConfig on each get, with no caching in this class.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.models.CountryConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the io.reactivex.Observable of CountryConfig from
 * CountrySwitcherModule.provideCountrySelectionObservable. This is separate from the
 * io.reactivex.Observer that CountryConfigSingleFactory takes from CountrySwitcherModule2.
 */
public final class ConfigObservableFactory implements Factory<io.reactivex.Observable<CountryConfig>> {
  /**
   * The type is CountrySwitcherModule, not CountrySwitcherModule2, so this factory needs that
   * other module's instance.
   */
  private final CountrySwitcherModule module;

  public ConfigObservableFactory(CountrySwitcherModule module) {
    this.module = module;
  }

  public static ConfigObservableFactory create(CountrySwitcherModule module) {
    return new ConfigObservableFactory(module);
  }

  public static io.reactivex.Observable<CountryConfig> provideConfigObservable(CountrySwitcherModule module) {
    // checkNotNullFromProvides turns a null Observable into a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(module.provideCountrySelectionObservable());
  }

  @Override
  public io.reactivex.Observable<CountryConfig> get() {
    return provideConfigObservable(module);
  }
}
