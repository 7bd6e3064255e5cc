/*
 * Each get reads the HomeFragment from its Provider and lets HomeModule build the
 * OnRefreshListener from it; this class caches nothing.
 */
package com.obvador.app.client.di.dagger.modules;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.app.platform.presentation.main.view.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts a HomeFragment into a SwipeRefreshLayout.OnRefreshListener through HomeModule.asSwipeRefreshListener.
 */
public final class SwipeRefreshListenerFactory implements Factory<SwipeRefreshLayout.OnRefreshListener> {
  private final HomeModule module;

  /**
   * The lookup is deferred, so the fragment is fetched only when a listener is requested, not when
   * the factory is built.
   */
  private final Provider<HomeFragment> fragmentProvider;

  public SwipeRefreshListenerFactory(HomeModule module, Provider<HomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static SwipeRefreshListenerFactory create(HomeModule module,
      Provider<HomeFragment> fragmentProvider) {
    return new SwipeRefreshListenerFactory(module, fragmentProvider);
  }

  public static SwipeRefreshLayout.OnRefreshListener provideSwipeRefreshListener(HomeModule module,
      HomeFragment frag) {
    // A null listener from the module throws a NullPointerException, so a SwipeRefreshLayout given
    // this value always gets a non-null listener.
    return Preconditions.checkNotNullFromProvides(module.asSwipeRefreshListener(frag));
  }

  @Override
  public SwipeRefreshLayout.OnRefreshListener get() {
    return provideSwipeRefreshListener(module, fragmentProvider.get());
  }
}
