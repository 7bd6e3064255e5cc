/*
 * Dagger factory that adapts a CountrySwitcherItemFactory into an
 * ItemViewModelFactory<CountryConfig>. get() takes the item factory from its provider and passes
 * it, with the stored CountrySwitcherModule, to bindCountryItemFactory.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory;
import com.obvador.app.platform.presentation.countrySwitcher.factory.CountrySwitcherItemFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes a CountrySwitcherItemFactory as ItemViewModelFactory<CountryConfig> through
 * bindCountryItemFactory. Its output type is the input that CountryConfigAdapterFactory needs.
 */
public final class CountrySwitcherAdapterFactory2 implements Factory<ItemViewModelFactory<CountryConfig>> {
  private final CountrySwitcherModule module;

  /**
   * Read lazily: nothing is fetched until get() is called, and each call fetches again.
   */
  private final Provider<CountrySwitcherItemFactory> factoryProvider;

  public CountrySwitcherAdapterFactory2(CountrySwitcherModule module,
      Provider<CountrySwitcherItemFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  public static CountrySwitcherAdapterFactory2 create(CountrySwitcherModule module,
      Provider<CountrySwitcherItemFactory> factoryProvider) {
    return new CountrySwitcherAdapterFactory2(module, factoryProvider);
  }

  /**
   * Returns whatever bindCountryItemFactory gives for the factory argument, after a null check
   * that throws NullPointerException on null.
   */
  public static ItemViewModelFactory<CountryConfig> provideCountrySwitcherAdapter(
      CountrySwitcherModule instance, CountrySwitcherItemFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.bindCountryItemFactory(factory));
  }

  @Override
  public ItemViewModelFactory<CountryConfig> get() {
    // A null from factoryProvider is passed on to the module as it is; only the module's result is
    // checked.
    return provideCountrySwitcherAdapter(module, factoryProvider.get());
  }
}
