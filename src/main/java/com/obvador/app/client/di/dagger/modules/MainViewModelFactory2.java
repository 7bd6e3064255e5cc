/*
 * Dagger factory supplying MainViewModel: it takes a HomeViewModel from its provider, passes it
 * with the stored HomeModule to asMainViewModel and returns the null-checked result.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.main.viewmodel.HomeViewModel;
import com.obvador.app.platform.presentation.main.viewmodel.MainViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes a HomeViewModel as MainViewModel through HomeModule.asMainViewModel.
 */
public final class MainViewModelFactory2 implements Factory<MainViewModel> {
  private final HomeModule module;

  /**
   * Queried once per get(), so no HomeViewModel is held between calls.
   */
  private final Provider<HomeViewModel> viewModelProvider;

  public MainViewModelFactory2(HomeModule module,
      Provider<HomeViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static MainViewModelFactory2 create(HomeModule module,
      Provider<HomeViewModel> viewModelProvider) {
    return new MainViewModelFactory2(module, viewModelProvider);
  }

  /**
   * A null HomeViewModel reaches the module unchecked; only the value the module returns is
   * tested.
   */
  public static MainViewModel provideMainViewModel(HomeModule instance,
      HomeViewModel viewModel) {
    return Preconditions.checkNotNullFromProvides(instance.asMainViewModel(viewModel));
  }

  @Override
  public MainViewModel get() {
    return provideMainViewModel(module, viewModelProvider.get());
  }
}
