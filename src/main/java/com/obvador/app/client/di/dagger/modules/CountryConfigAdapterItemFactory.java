/*
 * Dagger factory that builds the RxListAdapter for CountryConfig items. get() first pulls an
 * ItemViewHolderFactory<CountryConfig> from its provider, then hands it and the
 * CountrySwitcherModule to provideCountryAdapter and rejects a null result.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter;
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * By type, this is the last step of the country list chain. A ItemViewHolderFactory<CountryConfig>, as
 * CountryConfigAdapterFactory produces, becomes an RxListAdapter<CountryConfig> via
 * provideCountryAdapter.
 */
public final class CountryConfigAdapterItemFactory implements Factory<RxListAdapter<CountryConfig>> {
  private final CountrySwitcherModule module;

  /**
   * Queried on every get(), not at construction, so the upstream factory is resolved lazily and
   * may yield a new value each time.
   */
  private final Provider<ItemViewHolderFactory<CountryConfig>> adapterProvider;

  public CountryConfigAdapterItemFactory(CountrySwitcherModule module,
      Provider<ItemViewHolderFactory<CountryConfig>> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  public static CountryConfigAdapterItemFactory create(CountrySwitcherModule module,
      Provider<ItemViewHolderFactory<CountryConfig>> adapterProvider) {
    return new CountryConfigAdapterItemFactory(module, adapterProvider);
  }

  /**
   * A null adapter argument reaches the module unchecked; only the returned RxListAdapter is
   * tested.
   */
  public static RxListAdapter<CountryConfig> provideCountryConfigAdapterItem(
      CountrySwitcherModule instance, ItemViewHolderFactory<CountryConfig> adapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryAdapter(adapter));
  }

  @Override
  public RxListAdapter<CountryConfig> get() {
    // The provider runs before the module call; if it throws, the exception propagates and the
    // module is never reached.
    return provideCountryConfigAdapterItem(module, adapterProvider.get());
  }
}
