/*
 * Dagger Factory for a SwipeRefreshLayout.OnRefreshListener: get() pulls the HomeFragment from
 * fragmentProvider and passes it to the static proxy, which calls
 * HomeFragmentModule.provideSwipeRefreshListener and rejects null. No listener is stored, so each
 * get() asks the module again.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.app.platform.presentation.main.view.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SwipeRefreshLayout.OnRefreshListener that HomeFragmentModule.provideSwipeRefreshListener makes for
 * a HomeFragment.
 */
public final class SwipeRefreshListenerFactory implements Factory<SwipeRefreshLayout.OnRefreshListener> {
    private final HomeFragmentModule module;

    /**
     * Queried on each get(); the fragment itself is not kept by the factory.
     */
    private final Provider<HomeFragment> fragmentProvider;

    public SwipeRefreshListenerFactory(HomeFragmentModule module,
                                       Provider<HomeFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static SwipeRefreshListenerFactory create(HomeFragmentModule module,
                                                     Provider<HomeFragment> fragmentProvider) {
        return new SwipeRefreshListenerFactory(module, fragmentProvider);
    }

    /**
     * A null listener from the module fails with NullPointerException from
     * checkNotNullFromProvides, so an injected listener is never null.
     */
    public static SwipeRefreshLayout.OnRefreshListener proxyProvideSwipeRefreshListener(HomeFragmentModule instance,
                                                                         HomeFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideSwipeRefreshListener(fragment));
    }

    @Override
    public SwipeRefreshLayout.OnRefreshListener get() {
        return proxyProvideSwipeRefreshListener(module, fragmentProvider.get());
    }
}
