/*
 * A Dagger factory that builds a CurrentCountryItemViewModel. get() pulls an implementation from
 * the provider and passes it through CountrySwitcherModule.bindCountryItemViewModel. The static
 * provide method does the same for callers that already hold both objects, and a null result is
 * rejected before it reaches the graph.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModel;
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModelImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes CurrentCountryItemViewModelImpl as its CurrentCountryItemViewModel type via
 * bindCountryItemViewModel.
 */
public final class CurrentCountryItemViewModelFactory implements Factory<CurrentCountryItemViewModel> {
  /**
   * The module whose method does the binding, held so that every get() call uses this same
   * instance.
   */
  private final CountrySwitcherModule module;

  private final Provider<CurrentCountryItemViewModelImpl> viewModelProvider;

  public CurrentCountryItemViewModelFactory(CountrySwitcherModule module,
      Provider<CurrentCountryItemViewModelImpl> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Gives the same result as the constructor, and both arguments are stored as given, with no null
   * check.
   */
  public static CurrentCountryItemViewModelFactory create(CountrySwitcherModule module,
      Provider<CurrentCountryItemViewModelImpl> viewModelProvider) {
    return new CurrentCountryItemViewModelFactory(module, viewModelProvider);
  }

  public static CurrentCountryItemViewModel provideCountrySwitcherViewModel(
      CountrySwitcherModule instance, CurrentCountryItemViewModelImpl viewModel) {
    return Preconditions.checkNotNullFromProvides(instance.bindCountryItemViewModel(viewModel));
  }

  @Override
  public CurrentCountryItemViewModel get() {
    // The implementation is requested from viewModelProvider on each call. Whether two results
    // share one instance is decided by that provider, not here.
    return provideCountrySwitcherViewModel(module, viewModelProvider.get());
  }
}
