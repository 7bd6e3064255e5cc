/*
 * Supplies HomeView by passing the HomeBannersView from bannersProvider to
 * HomeFragmentModule.provideHomeViewPresenter, so HomeView depends on the banners binding rather
 * than on an activity.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.presentation.main.view.HomeBannersView;
import com.obvador.app.platform.presentation.main.view.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainViewFactory implements Factory<HomeView> {
  private final HomeFragmentModule module;

  private final Provider<HomeBannersView> bannersProvider;

  public MainViewFactory(HomeFragmentModule module, Provider<HomeBannersView> bannersProvider) {
    this.module = module;
    this.bannersProvider = bannersProvider;
  }

  public static MainViewFactory create(HomeFragmentModule module,
      Provider<HomeBannersView> bannersProvider) {
    return new MainViewFactory(module, bannersProvider);
  }

  public static HomeView provideHomeView(HomeFragmentModule module, HomeBannersView banners) {
    // The result of provideHomeViewPresenter is null-checked, and a null raises
    // NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideHomeViewPresenter(banners));
  }

  @Override
  public HomeView get() {
    // Each get runs a fresh HomeBannersView lookup; nothing is cached here.
    return provideHomeView(module, bannersProvider.get());
  }
}
