/*
 * Adapts a CountrySwitcherItemFactory into an ItemViewModelFactory of CountryConfig through
 * CountrySwitcherModule2.asCountryItemFactory. The type it produces is what CountryAdapterFactory
 * consumes, and that factory in turn produces AdapterFactory's input type, so this is the first
 * link of that type chain. get reads the item factory from its Provider before calling the module.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory;
import com.obvador.app.platform.presentation.countrySwitcher.factory.CountrySwitcherItemFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountrySwitcherAdapterFactory implements Factory<ItemViewModelFactory<CountryConfig>> {
  private final CountrySwitcherModule2 module;

  /**
   * Read at each get call rather than stored, so the module always receives whatever instance the
   * provider currently gives.
   */
  private final Provider<CountrySwitcherItemFactory> switcherFactoryProvider;

  public CountrySwitcherAdapterFactory(CountrySwitcherModule2 module,
      Provider<CountrySwitcherItemFactory> switcherFactoryProvider) {
    this.module = module;
    this.switcherFactoryProvider = switcherFactoryProvider;
  }

  public static CountrySwitcherAdapterFactory create(CountrySwitcherModule2 module,
      Provider<CountrySwitcherItemFactory> switcherFactoryProvider) {
    return new CountrySwitcherAdapterFactory(module, switcherFactoryProvider);
  }

  public static ItemViewModelFactory<CountryConfig> provideCountrySwitcherAdapter(
      CountrySwitcherModule2 module, CountrySwitcherItemFactory itemFactory) {
    // checkNotNullFromProvides rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.asCountryItemFactory(itemFactory));
  }

  @Override
  public ItemViewModelFactory<CountryConfig> get() {
    return provideCountrySwitcherAdapter(module, switcherFactoryProvider.get());
  }
}
