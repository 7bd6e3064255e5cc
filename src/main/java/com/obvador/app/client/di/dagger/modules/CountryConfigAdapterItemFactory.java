package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.presentation.base.adapter.ItemAdapter;
import com.obvador.app.platform.presentation.base.adapter.ViewHolderFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * By type, this is the last step of the country list chain. A ViewHolderFactory<CountryConfig>, as
 * CountryConfigAdapterFactory produces, becomes an ItemAdapter<CountryConfig> via
 * provideCountryAdapter.
 */
public final class CountryConfigAdapterItemFactory implements Factory<ItemAdapter<CountryConfig>> {
  private final CountrySwitcherModule module;

  private final Provider<ViewHolderFactory<CountryConfig>> adapterProvider;

  public CountryConfigAdapterItemFactory(CountrySwitcherModule module,
      Provider<ViewHolderFactory<CountryConfig>> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  public static CountryConfigAdapterItemFactory create(CountrySwitcherModule module,
      Provider<ViewHolderFactory<CountryConfig>> adapterProvider) {
    return new CountryConfigAdapterItemFactory(module, adapterProvider);
  }

  public static ItemAdapter<CountryConfig> provideCountryConfigAdapterItem(
      CountrySwitcherModule instance, ViewHolderFactory<CountryConfig> adapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryAdapter(adapter));
  }

  @Override
  public ItemAdapter<CountryConfig> get() {
    // Each call fetches the view-holder factory first, so a failure in that provider surfaces here
    // before the module is consulted.
    return provideCountryConfigAdapterItem(module, adapterProvider.get());
  }
}
