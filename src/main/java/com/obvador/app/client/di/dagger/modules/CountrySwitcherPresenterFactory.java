/*
 * Dagger factory that supplies CountrySwitcherViewModel by taking a CustomCountrySwitcherViewModel
 * from a provider, passing it to CountrySwitcherModule.bindCountrySwitcherViewModel and
 * null-checking the result.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.view.countryswitcher.viewmodel.CustomCountrySwitcherViewModel;
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountrySwitcherPresenterFactory implements Factory<CountrySwitcherViewModel> {
  private final CountrySwitcherModule module;

  /**
   * Resolved once per get(), so how long a view model lives depends on how this provider was
   * scoped by whoever created it.
   */
  private final Provider<CustomCountrySwitcherViewModel> viewModelProvider;

  public CountrySwitcherPresenterFactory(CountrySwitcherModule module,
      Provider<CustomCountrySwitcherViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static CountrySwitcherPresenterFactory create(CountrySwitcherModule module,
      Provider<CustomCountrySwitcherViewModel> viewModelProvider) {
    return new CountrySwitcherPresenterFactory(module, viewModelProvider);
  }

  /**
   * Callable directly with a module and a view model; neither argument is checked, only the
   * returned value.
   */
  public static CountrySwitcherViewModel provideCountrySwitcherPresenter(
      CountrySwitcherModule instance, CustomCountrySwitcherViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(instance.bindCountrySwitcherViewModel(viewModel));
  }

  @Override
  public CountrySwitcherViewModel get() {
    // The provider call happens before the module call, and its result goes to the module
    // unchecked.
    return provideCountrySwitcherPresenter(module, viewModelProvider.get());
  }
}
