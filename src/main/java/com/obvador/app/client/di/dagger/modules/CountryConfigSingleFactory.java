/*
 * Hands out CountrySwitcherModule2.getCountrySelectObserver, calling the module on every get and
 * keeping no other state.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.models.CountryConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the io.reactivex.Observer of CountryConfig that CountrySwitcherModule2 gives back
 * from getCountrySelectObserver.
 */
public final class CountryConfigSingleFactory implements Factory<io.reactivex.Observer<CountryConfig>> {
  private final CountrySwitcherModule2 module;

  public CountryConfigSingleFactory(CountrySwitcherModule2 module) {
    this.module = module;
  }

  public static CountryConfigSingleFactory create(CountrySwitcherModule2 module) {
    return new CountryConfigSingleFactory(module);
  }

  public static io.reactivex.Observer<CountryConfig> provideCountryConfigSingle(CountrySwitcherModule2 module) {
    // A null observer from the module throws a NullPointerException here, so code that pushes
    // country selections into the injected Observer never receives null.
    return Preconditions.checkNotNullFromProvides(module.getCountrySelectObserver());
  }

  @Override
  public io.reactivex.Observer<CountryConfig> get() {
    return provideCountryConfigSingle(module);
  }
}
