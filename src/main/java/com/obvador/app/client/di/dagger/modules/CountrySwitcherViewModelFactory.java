/*
 * Exposes a CountrySwitcherViewModelImpl under the CountrySwitcherViewModel interface through
 * CountrySwitcherModule2.asCountrySwitcherViewModel. get obtains the implementation from its
 * Provider and passes it to the module, so callers depend only on the interface type.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.view.countryswitcher.viewmodel.CountrySwitcherViewModel;
import com.obvador.app.client.view.countryswitcher.viewmodel.CountrySwitcherViewModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountrySwitcherViewModelFactory implements
    Factory<CountrySwitcherViewModel> {
  private final CountrySwitcherModule2 module;

  /**
   * Called on each get, so whether two injections share a view model rests on this provider's
   * scope, not on this class.
   */
  private final Provider<CountrySwitcherViewModelImpl> viewModelProvider;

  public CountrySwitcherViewModelFactory(CountrySwitcherModule2 module,
      Provider<CountrySwitcherViewModelImpl> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static CountrySwitcherViewModelFactory create(CountrySwitcherModule2 module,
      Provider<CountrySwitcherViewModelImpl> viewModelProvider) {
    return new CountrySwitcherViewModelFactory(module, viewModelProvider);
  }

  public static CountrySwitcherViewModel provideCountrySwitcherViewModel(
      CountrySwitcherModule2 module, CountrySwitcherViewModelImpl viewModel) {
    // A null from the module throws a NullPointerException instead of reaching the injected field.
    return Preconditions.checkNotNullFromProvides(module.asCountrySwitcherViewModel(viewModel));
  }

  @Override
  public CountrySwitcherViewModel get() {
    return provideCountrySwitcherViewModel(module, viewModelProvider.get());
  }
}
