/*
 * Dagger factory that turns a ChangeCountryViewBinder into a
 * ContentView<CountrySwitcherViewModel>. get() pulls the binder from its provider and passes it,
 * with the stored CountrySwitcherModule, to the static method, which calls the module and
 * null-checks what comes back.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.view.countryswitcher.view.ChangeCountryViewBinder;
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModel;
import com.obvador.app.platform.view.ContentView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps a ChangeCountryViewBinder as ContentView<CountrySwitcherViewModel> via
 * CountrySwitcherModule.bindCountrySwitcherViewBinder.
 */
public final class CountrySwitcherViewFactory2 implements Factory<ContentView<CountrySwitcherViewModel>> {
  private final CountrySwitcherModule module;

  /**
   * Consulted on each get(), never at construction.
   */
  private final Provider<ChangeCountryViewBinder> viewProvider;

  public CountrySwitcherViewFactory2(CountrySwitcherModule module,
      Provider<ChangeCountryViewBinder> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static CountrySwitcherViewFactory2 create(CountrySwitcherModule module,
      Provider<ChangeCountryViewBinder> viewProvider) {
    return new CountrySwitcherViewFactory2(module, viewProvider);
  }

  /**
   * Usable without a factory instance; a null module fails with NullPointerException at the module
   * call.
   */
  public static ContentView<CountrySwitcherViewModel> provideCountrySwitcherView(
      CountrySwitcherModule instance, ChangeCountryViewBinder view) {
    return Preconditions.checkNotNullFromProvides(instance.bindCountrySwitcherViewBinder(view));
  }

  @Override
  public ContentView<CountrySwitcherViewModel> get() {
    // Each call fetches a binder afresh from viewProvider before the module wraps it.
    return provideCountrySwitcherView(module, viewProvider.get());
  }
}
