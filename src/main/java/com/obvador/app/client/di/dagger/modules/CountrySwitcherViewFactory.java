/*
 * Presents a SelectCountryViewBinder as a ContentView of CountrySwitcherViewModel through
 * CountrySwitcherModule2.asCountrySwitcherView. Each get first reads the binder from its Provider
 * and then lets the module do the conversion; nothing is cached here.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.view.countryswitcher.view.SelectCountryViewBinder;
import com.obvador.app.client.view.countryswitcher.viewmodel.CountrySwitcherViewModel;
import com.obvador.app.platform.view.ContentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountrySwitcherViewFactory implements
    Factory<ContentView<CountrySwitcherViewModel>> {
  private final CountrySwitcherModule2 module;

  /**
   * get calls this provider every time, so binder instances are shared only if the provider is
   * scoped.
   */
  private final Provider<SelectCountryViewBinder> viewProvider;

  public CountrySwitcherViewFactory(CountrySwitcherModule2 module,
      Provider<SelectCountryViewBinder> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static CountrySwitcherViewFactory create(CountrySwitcherModule2 module,
      Provider<SelectCountryViewBinder> viewProvider) {
    return new CountrySwitcherViewFactory(module, viewProvider);
  }

  public static ContentView<CountrySwitcherViewModel> provideCountrySwitcherView(
      CountrySwitcherModule2 module, SelectCountryViewBinder view) {
    // A null view from the module fails with a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.asCountrySwitcherView(view));
  }

  @Override
  public ContentView<CountrySwitcherViewModel> get() {
    return provideCountrySwitcherView(module, viewProvider.get());
  }
}
