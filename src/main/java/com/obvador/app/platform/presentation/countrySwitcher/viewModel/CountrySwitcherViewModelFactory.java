/*
 * Builds CountrySwitcherViewModelImpl instances for Dagger. The constructor stores six providers,
 * get resolves them together, and newInstance hands the values to the view model constructor in
 * the same order. factoryProvider supplies a CurrentCountryItemViewModel, which the view model
 * receives as its first argument, named factory.
 */
package com.obvador.app.platform.presentation.countrySwitcher.viewModel;

import com.obvador.app.platform.domain.analytics.v2.content.ContentAnalytics;
import com.obvador.app.platform.domain.interactor.countrySwitcher.CountrySwitcher;
import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.domain.repository.CountryConfigRepository;
import com.obvador.app.platform.navigation.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountrySwitcherViewModelFactory implements Factory<CountrySwitcherViewModelImpl> {
    /**
     * Supplies the current-country item view model. It is resolved once per get, so whether view
     * models share it depends only on this provider.
     */
    private final Provider<CurrentCountryItemViewModel> factoryProvider;

    private final Provider<CountryConfigRepository> repositoryProvider;

    /**
     * Supplies the CountrySwitcher interactor.
     */
    private final Provider<CountrySwitcher> interactorProvider;

    private final Provider<AppNavigator> navigatorProvider;

    private final Provider<ContentAnalytics> analyticsProvider;

    /**
     * The CountryConfig stream is the last argument here, while CountryListViewModelImpl takes its
     * stream first.
     */
    private final Provider<io.reactivex.Observable<CountryConfig>> configStreamProvider;

    public CountrySwitcherViewModelFactory(Provider<CurrentCountryItemViewModel> factoryProvider,
            Provider<CountryConfigRepository> repositoryProvider,
            Provider<CountrySwitcher> interactorProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<ContentAnalytics> analyticsProvider,
            Provider<io.reactivex.Observable<CountryConfig>> configStreamProvider) {
        this.factoryProvider = factoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.configStreamProvider = configStreamProvider;
    }

    public static CountrySwitcherViewModelFactory create(
            Provider<CurrentCountryItemViewModel> factoryProvider,
            Provider<CountryConfigRepository> repositoryProvider,
            Provider<CountrySwitcher> interactorProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<ContentAnalytics> analyticsProvider,
            Provider<io.reactivex.Observable<CountryConfig>> configStreamProvider) {
        // Forwards to the constructor. The six providers have distinct type arguments, so a wrong
        // order fails to compile.
        return new CountrySwitcherViewModelFactory(factoryProvider, repositoryProvider, interactorProvider, navigatorProvider, analyticsProvider, configStreamProvider);
    }

    public static CountrySwitcherViewModelImpl newInstance(CurrentCountryItemViewModel factory,
            CountryConfigRepository repository,
            CountrySwitcher interactor,
            AppNavigator navigator,
            ContentAnalytics analytics,
            io.reactivex.Observable<CountryConfig> configStream) {
        // Direct construction from resolved values; get relies on it, and it can also be called
        // without Dagger.
        return new CountrySwitcherViewModelImpl(factory, repository, interactor, navigator, analytics, configStream);
    }

    @Override
    public CountrySwitcherViewModelImpl get() {
        // Each call resolves all six providers and returns a new view model.
        return newInstance(factoryProvider.get(), repositoryProvider.get(), interactorProvider.get(), navigatorProvider.get(), analyticsProvider.get(), configStreamProvider.get());
    }
}
