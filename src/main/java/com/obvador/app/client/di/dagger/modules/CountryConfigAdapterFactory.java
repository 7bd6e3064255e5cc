package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory;
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Turns an ItemViewModelFactory<CountryConfig> into a ItemViewHolderFactory<CountryConfig> via
 * provideCountryItemViewHolderFactory. Its input type is what CountrySwitcherAdapterFactory2
 * produces, and its output is what CountryConfigAdapterItemFactory takes.
 */
public final class CountryConfigAdapterFactory implements Factory<ItemViewHolderFactory<CountryConfig>> {
  private final CountrySwitcherModule module;

  private final Provider<ItemViewModelFactory<CountryConfig>> adapterProvider;

  public CountryConfigAdapterFactory(CountrySwitcherModule module,
      Provider<ItemViewModelFactory<CountryConfig>> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  public static CountryConfigAdapterFactory create(CountrySwitcherModule module,
      Provider<ItemViewModelFactory<CountryConfig>> adapterProvider) {
    return new CountryConfigAdapterFactory(module, adapterProvider);
  }

  public static ItemViewHolderFactory<CountryConfig> provideCountryConfigAdapter(
      CountrySwitcherModule instance, ItemViewModelFactory<CountryConfig> adapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryItemViewHolderFactory(adapter));
  }

  @Override
  public ItemViewHolderFactory<CountryConfig> get() {
    // adapterProvider.get() runs on every call, so each result may wrap a different ItemViewModelFactory.
    return provideCountryConfigAdapter(module, adapterProvider.get());
  }
}
