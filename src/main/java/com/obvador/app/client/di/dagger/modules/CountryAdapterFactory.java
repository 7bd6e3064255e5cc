/*
 * Turns an ItemViewModelFactory of CountryConfig into an ItemViewHolderFactory through
 * CountrySwitcherModule2.createCountryItemAdapter. Its output type is the input type
 * AdapterFactory asks for. Its own input type is what CountrySwitcherAdapterFactory produces, so
 * the three types form one chain from item factory to list adapter.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory;
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryAdapterFactory implements Factory<ItemViewHolderFactory<CountryConfig>> {
  private final CountrySwitcherModule2 module;

  /**
   * Read anew on each get; the same ItemViewModelFactory is reused only if this provider is
   * scoped.
   */
  private final Provider<ItemViewModelFactory<CountryConfig>> adapterProvider;

  public CountryAdapterFactory(CountrySwitcherModule2 module,
      Provider<ItemViewModelFactory<CountryConfig>> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  public static CountryAdapterFactory create(CountrySwitcherModule2 module,
      Provider<ItemViewModelFactory<CountryConfig>> adapterProvider) {
    return new CountryAdapterFactory(module, adapterProvider);
  }

  public static ItemViewHolderFactory<CountryConfig> provideCountryAdapter(
      CountrySwitcherModule2 module, ItemViewModelFactory<CountryConfig> adapter) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createCountryItemAdapter(adapter));
  }

  @Override
  public ItemViewHolderFactory<CountryConfig> get() {
    return provideCountryAdapter(module, adapterProvider.get());
  }
}
