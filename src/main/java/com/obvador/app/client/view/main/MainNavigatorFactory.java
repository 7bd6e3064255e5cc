/*
 * Builds a BottomNavigationPresenter from a FragmentManager, a BottomNavigationFragmentFactory and
 * a HomeAnalyticsTracker. The constructor or create stores three Dagger providers. get resolves
 * them on each call and passes the results to newInstance, which can also be used with instances
 * built elsewhere.
 */
package com.obvador.app.client.view.main;

import androidx.fragment.app.FragmentManager;

import com.obvador.app.client.domain.home.analytics.HomeAnalyticsTracker;
import com.obvador.app.platform.presentation.main.factory.BottomNavigationFragmentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainNavigatorFactory implements Factory<BottomNavigationPresenter> {
    private final Provider<FragmentManager> fragmentManagerProvider;
    /**
     * Named mainFactoryProvider, but it supplies the BottomNavigationFragmentFactory that
     * newInstance calls fragmentFactory.
     */
    private final Provider<BottomNavigationFragmentFactory> mainFactoryProvider;
    private final Provider<HomeAnalyticsTracker> analyticsProvider;

    public MainNavigatorFactory(Provider<FragmentManager> fragmentManagerProvider,
            Provider<BottomNavigationFragmentFactory> mainFactoryProvider,
            Provider<HomeAnalyticsTracker> analyticsProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.mainFactoryProvider = mainFactoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public BottomNavigationPresenter get() {
        // Each call asks all three providers again, in the order the presenter's constructor takes
        // them.
        return newInstance(fragmentManagerProvider.get(), mainFactoryProvider.get(), analyticsProvider.get());
    }

    public static MainNavigatorFactory create(Provider<FragmentManager> fragmentManagerProvider,
            Provider<BottomNavigationFragmentFactory> mainFactoryProvider,
            Provider<HomeAnalyticsTracker> analyticsProvider) {
        return new MainNavigatorFactory(fragmentManagerProvider, mainFactoryProvider, analyticsProvider);
    }

    /**
     * The parameter homeAnalyticsTracker receives the value that get reads from analyticsProvider.
     */
    public static BottomNavigationPresenter newInstance(FragmentManager fragmentManager,
            BottomNavigationFragmentFactory fragmentFactory,
            HomeAnalyticsTracker homeAnalyticsTracker) {
        return new BottomNavigationPresenter(fragmentManager, fragmentFactory, homeAnalyticsTracker);
    }
}
