/*
 * Supplies an RxListAdapter of CountryConfig by handing an ItemViewHolderFactory to
 * CountrySwitcherModule2.createCountryRecyclerAdapter. get pulls that holder factory from a
 * Provider on each call. The static provideAdapter does the same work without a Provider, and
 * create only calls the constructor.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory;
import com.obvador.app.platform.presentation.base.adapter.RxListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterFactory implements Factory<RxListAdapter<CountryConfig>> {
  private final CountrySwitcherModule2 module;

  /**
   * Read once per get call, so whether the holder factory is shared depends on this provider's own
   * scope.
   */
  private final Provider<ItemViewHolderFactory<CountryConfig>> listAdapterProvider;

  public AdapterFactory(CountrySwitcherModule2 module,
      Provider<ItemViewHolderFactory<CountryConfig>> listAdapterProvider) {
    this.module = module;
    this.listAdapterProvider = listAdapterProvider;
  }

  public static AdapterFactory create(CountrySwitcherModule2 module,
      Provider<ItemViewHolderFactory<CountryConfig>> listAdapterProvider) {
    return new AdapterFactory(module, listAdapterProvider);
  }

  public static RxListAdapter<CountryConfig> provideAdapter(CountrySwitcherModule2 module,
      ItemViewHolderFactory<CountryConfig> countryAdapter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null adapter.
    return Preconditions.checkNotNullFromProvides(module.createCountryRecyclerAdapter(countryAdapter));
  }

  @Override
  public RxListAdapter<CountryConfig> get() {
    return provideAdapter(module, listAdapterProvider.get());
  }
}
