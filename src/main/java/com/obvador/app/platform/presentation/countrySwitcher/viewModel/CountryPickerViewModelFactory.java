/*
 * Builds CountryListViewModelImpl instances for Dagger from five providers: the CountryConfig
 * stream, the country config repository, the ProcessCountryConfigChange use case, the navigator
 * and content analytics. The constructor and create only store the providers. get resolves all
 * five and passes them to newInstance in the view model constructor's argument order.
 */
package com.obvador.app.platform.presentation.countrySwitcher.viewModel;

import com.obvador.app.platform.domain.analytics.v2.content.ContentAnalytics;
import com.obvador.app.platform.domain.interactor.countrySwitcher.ProcessCountryConfigChange;
import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.domain.repository.CountryConfigRepository;
import com.obvador.app.platform.navigation.AppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryPickerViewModelFactory implements Factory<CountryListViewModelImpl> {
    /**
     * Supplies an Observable of CountryConfig, so the view model gets a stream of configs; here it
     * is the first constructor argument.
     */
    private final Provider<io.reactivex.Observable<CountryConfig>> configStreamProvider;

    private final Provider<CountryConfigRepository> repositoryProvider;

    /**
     * Supplies the ProcessCountryConfigChange use case.
     */
    private final Provider<ProcessCountryConfigChange> useCaseProvider;

    private final Provider<AppNavigator> navigatorProvider;

    private final Provider<ContentAnalytics> analyticsProvider;

    public CountryPickerViewModelFactory(Provider<io.reactivex.Observable<CountryConfig>> configStreamProvider,
            Provider<CountryConfigRepository> repositoryProvider,
            Provider<ProcessCountryConfigChange> useCaseProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<ContentAnalytics> analyticsProvider) {
        // Keeps the providers as given, so nothing is resolved until get.
        this.configStreamProvider = configStreamProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static CountryPickerViewModelFactory create(
            Provider<io.reactivex.Observable<CountryConfig>> configStreamProvider,
            Provider<CountryConfigRepository> repositoryProvider,
            Provider<ProcessCountryConfigChange> useCaseProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<ContentAnalytics> analyticsProvider) {
        // Forwards to the constructor. All five providers have distinct type arguments, so a wrong
        // order fails to compile.
        return new CountryPickerViewModelFactory(configStreamProvider, repositoryProvider, useCaseProvider, navigatorProvider, analyticsProvider);
    }

    public static CountryListViewModelImpl newInstance(io.reactivex.Observable<CountryConfig> configStream,
                                                       CountryConfigRepository repository,
                                                       ProcessCountryConfigChange useCase,
                                                       AppNavigator navigator,
                                                       ContentAnalytics analytics) {
        // Direct construction from resolved values, usable without Dagger.
        return new CountryListViewModelImpl(configStream, repository, useCase, navigator, analytics);
    }

    @Override
    public CountryListViewModelImpl get() {
        // Each call resolves every provider and returns a new view model.
        return newInstance(configStreamProvider.get(), repositoryProvider.get(), useCaseProvider.get(), navigatorProvider.get(), analyticsProvider.get());
    }
}
