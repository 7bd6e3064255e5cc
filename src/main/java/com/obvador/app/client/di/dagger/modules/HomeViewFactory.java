/*
 * Dagger factory that produces a HomeView by fetching a HomeBannersView from its provider, handing
 * it to HomeModule.asMainViewBinder and null-checking the result.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.view.main.HomeBannersView;
import com.obvador.app.platform.presentation.main.view.HomeView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Presents a HomeBannersView as HomeView through HomeModule.asMainViewBinder.
 */
public final class HomeViewFactory implements Factory<HomeView> {
  private final HomeModule module;

  /**
   * Asked for a view on every get(); no view instance is kept here.
   */
  private final Provider<HomeBannersView> viewProvider;

  public HomeViewFactory(HomeModule module, Provider<HomeBannersView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static HomeViewFactory create(HomeModule module,
      Provider<HomeBannersView> viewProvider) {
    return new HomeViewFactory(module, viewProvider);
  }

  public static HomeView provideMainView(HomeModule instance, HomeBannersView view) {
    return Preconditions.checkNotNullFromProvides(instance.asMainViewBinder(view));
  }

  @Override
  public HomeView get() {
    // The provider is called first, so its failures show up before the module is called.
    return provideMainView(module, viewProvider.get());
  }
}
