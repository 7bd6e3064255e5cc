/*
 * Each get reads an implementation from its Provider and returns the module's result typed as the
 * interface. The factory holds only the module and the provider, so it keeps no state between
 * calls.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.main.viewmodel.BottomNavigationViewModel;
import com.obvador.app.platform.presentation.main.viewmodel.BottomNavigationViewModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds a BottomNavigationViewModelImpl as the BottomNavigationViewModel through
 * BottomNavigationModule.bindMainViewModel.
 */
public final class MainViewModelFactory implements Factory<BottomNavigationViewModel> {
  private final BottomNavigationModule module;

  /**
   * This provider yields the view model implementation itself, as its type shows, not a factory
   * for one.
   */
  private final Provider<BottomNavigationViewModelImpl> viewModelFactoryProvider;

  public MainViewModelFactory(BottomNavigationModule module,
      Provider<BottomNavigationViewModelImpl> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MainViewModelFactory create(BottomNavigationModule module,
      Provider<BottomNavigationViewModelImpl> viewModelFactoryProvider) {
    return new MainViewModelFactory(module, viewModelFactoryProvider);
  }

  public static BottomNavigationViewModel provideMainViewModel(BottomNavigationModule module,
      BottomNavigationViewModelImpl viewModel) {
    // checkNotNullFromProvides makes a null from bindMainViewModel fail with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindMainViewModel(viewModel));
  }

  /**
   * The BottomNavigationViewModelImpl comes from the provider on every call, so sharing depends on that
   * provider's scope.
   */
  @Override
  public BottomNavigationViewModel get() {
    return provideMainViewModel(module, viewModelFactoryProvider.get());
  }
}
