/*
 * Dagger factory whose product is an RxJava Observer of CountryConfig taken from a
 * CountrySwitcherModule. The static method does the module call and the null check, and get()
 * forwards the stored module to it.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.models.CountryConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the io.reactivex.Observer<CountryConfig> returned by
 * CountrySwitcherModule.provideCountrySelectionSubject, calling it again on each get().
 */
public final class CountryConfigSingleFactory2 implements Factory<io.reactivex.Observer<CountryConfig>> {
  private final CountrySwitcherModule module;

  public CountryConfigSingleFactory2(CountrySwitcherModule module) {
    this.module = module;
  }

  public static CountryConfigSingleFactory2 create(CountrySwitcherModule module) {
    return new CountryConfigSingleFactory2(module);
  }

  /**
   * The value is typed only as Observer, so consumers can call onNext, onError and the other
   * Observer methods on it but cannot subscribe through this type.
   */
  public static io.reactivex.Observer<CountryConfig> provideCountryConfigSingle(CountrySwitcherModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountrySelectionSubject());
  }

  @Override
  public io.reactivex.Observer<CountryConfig> get() {
    return provideCountryConfigSingle(module);
  }
}
