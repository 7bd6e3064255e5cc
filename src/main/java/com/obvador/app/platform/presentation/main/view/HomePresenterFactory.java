/*
 * Supplies BottomNavigationPresenter instances for dependency injection. It holds providers for a
 * FragmentManager and a BottomNavigationFragmentFactory. The constructor and create only store the
 * providers, so nothing is resolved before the first get(). Each get() call resolves both
 * providers and passes the values to newInstance, which builds a new presenter.
 */
package com.obvador.app.platform.presentation.main.view;

import androidx.fragment.app.FragmentManager;

import com.obvador.app.platform.presentation.main.factory.BottomNavigationFragmentFactory;

import javax.inject.Provider;

public final class HomePresenterFactory implements dagger.internal.Factory<BottomNavigationPresenter> {
    private final Provider<FragmentManager> fragmentManagerProvider;
    private final Provider<BottomNavigationFragmentFactory> factoryProvider;

    public HomePresenterFactory(
            Provider<FragmentManager> fragmentManagerProviderParam,
            Provider<BottomNavigationFragmentFactory> factoryProviderParam) {
        this.fragmentManagerProvider = fragmentManagerProviderParam;
        this.factoryProvider = factoryProviderParam;
    }

    public static HomePresenterFactory create(
            Provider<FragmentManager> fragmentManagerProviderParam,
            Provider<BottomNavigationFragmentFactory> factoryProviderParam) {
        return new HomePresenterFactory(fragmentManagerProviderParam, factoryProviderParam);
    }

    /**
     * Builds a presenter from values already in hand, fragment manager first and fragment factory
     * second, matching the presenter's constructor.
     */
    public static BottomNavigationPresenter newInstance(
            FragmentManager fragmentManager,
            BottomNavigationFragmentFactory fragmentFactory) {
        return new BottomNavigationPresenter(fragmentManager, fragmentFactory);
    }

    @Override
    public BottomNavigationPresenter get() {
        return newInstance(fragmentManagerProvider.get(), factoryProvider.get());
    }
}
