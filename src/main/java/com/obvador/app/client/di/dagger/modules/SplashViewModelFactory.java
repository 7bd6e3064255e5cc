/*
 * Dagger factory that builds SplashViewModelContract: get() draws one value from each of four
 * providers and passes them, with the stored SplashModule, to provideSplashViewModel, which
 * returns the module's result after a null check. The factory's only state is the module and the
 * four provider references, all set at construction.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.analytics.v2.content.ContentAnalytics;
import com.obvador.app.platform.domain.interactor.connection.ObserveConnectionStatus;
import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel;
import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModelContract;
import com.obvador.platform.view.content.links.viewmodel.LinksViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Assembles SplashViewModelContract from four dependencies passed to
 * SplashModule.provideSplashViewModel. The LinksViewModel is the type that LinksViewModelFactory
 * supplies.
 */
public final class SplashViewModelFactory implements Factory<SplashViewModelContract> {
  private final SplashModule module;

  /**
   * Each of the four providers below is queried on every get() and never at construction, so all
   * inputs are resolved fresh for each request.
   */
  private final Provider<ObserveConnectionStatus> connectionProvider;

  private final Provider<ContentAnalytics> analyticsProvider;

  private final Provider<SplashViewModel> viewModelProvider;

  private final Provider<LinksViewModel> linksProvider;

  public SplashViewModelFactory(SplashModule module,
      Provider<ObserveConnectionStatus> connectionProvider,
      Provider<ContentAnalytics> analyticsProvider,
      Provider<SplashViewModel> viewModelProvider,
      Provider<LinksViewModel> linksProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
    this.linksProvider = linksProvider;
  }

  public static SplashViewModelFactory create(SplashModule module,
      Provider<ObserveConnectionStatus> connectionProvider,
      Provider<ContentAnalytics> analyticsProvider,
      Provider<SplashViewModel> viewModelProvider,
      Provider<LinksViewModel> linksProvider) {
    return new SplashViewModelFactory(module, connectionProvider, analyticsProvider, viewModelProvider, linksProvider);
  }

  /**
   * Only the result is null-checked; any of the four inputs can reach the module as null if its
   * provider returns null.
   */
  public static SplashViewModelContract provideSplashViewModel(SplashModule instance,
      ObserveConnectionStatus observeConnectionStatus, ContentAnalytics cnaAnalytics,
      SplashViewModel viewModel, LinksViewModel linksViewModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideSplashViewModel(observeConnectionStatus, cnaAnalytics, viewModel, linksViewModel));
  }

  @Override
  public SplashViewModelContract get() {
    // Java evaluates arguments left to right, so the providers run in the order connection,
    // analytics, view model, links; if one throws, the later ones are not called.
    return provideSplashViewModel(module, connectionProvider.get(), analyticsProvider.get(), viewModelProvider.get(), linksProvider.get());
  }
}
