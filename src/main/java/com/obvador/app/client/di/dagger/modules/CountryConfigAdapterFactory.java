package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.presentation.base.adapter.ItemFactory;
import com.obvador.app.platform.presentation.base.adapter.ViewHolderFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Turns an ItemFactory<CountryConfig> into a ViewHolderFactory<CountryConfig> via
 * provideCountryItemViewHolderFactory. Its input type is what CountrySwitcherAdapterFactory2
 * produces, and its output is what CountryConfigAdapterItemFactory takes.
 */
public final class CountryConfigAdapterFactory implements Factory<ViewHolderFactory<CountryConfig>> {
  private final CountrySwitcherModule module;

  private final Provider<ItemFactory<CountryConfig>> adapterProvider;

  public CountryConfigAdapterFactory(CountrySwitcherModule module,
      Provider<ItemFactory<CountryConfig>> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  public static CountryConfigAdapterFactory create(CountrySwitcherModule module,
      Provider<ItemFactory<CountryConfig>> adapterProvider) {
    return new CountryConfigAdapterFactory(module, adapterProvider);
  }

  public static ViewHolderFactory<CountryConfig> provideCountryConfigAdapter(
      CountrySwitcherModule instance, ItemFactory<CountryConfig> adapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryItemViewHolderFactory(adapter));
  }

  @Override
  public ViewHolderFactory<CountryConfig> get() {
    // adapterProvider.get() runs on every call, so each result may wrap a different ItemFactory.
    return provideCountryConfigAdapter(module, adapterProvider.get());
  }
}
