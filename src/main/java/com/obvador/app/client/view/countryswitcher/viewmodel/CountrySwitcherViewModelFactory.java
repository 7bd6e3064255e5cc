/*
 * Creates a CountrySwitcherViewModelImpl from a CountryConfig stream, the client country-config
 * repository, a country-change interactor, the app navigator, content analytics and an
 * authentication-info interactor. The constructor or create stores six Dagger providers. get
 * resolves each of them on every call before passing the results to newInstance. newInstance can
 * also be called with objects built elsewhere, without going through the providers.
 */
package com.obvador.app.client.view.countryswitcher.viewmodel;

import com.obvador.app.client.domain.repository.ClientCountryConfigRepository;
import com.obvador.app.platform.domain.analytics.v2.content.ContentAnalytics;
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo;
import com.obvador.app.platform.domain.interactor.countrySwitcher.ProcessCountryConfigChange;
import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.navigation.AppNavigator;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CountrySwitcherViewModelFactory implements Factory<CountrySwitcherViewModelImpl> {
    /**
     * Supplies the Observable of CountryConfig. get takes whatever Observable this provider
     * returns, so two view models share a stream object only if the provider hands back the same
     * one.
     */
    private final Provider<Observable<CountryConfig>> countryConfigStreamProvider;
    private final Provider<ClientCountryConfigRepository> repositoryProvider;
    private final Provider<ProcessCountryConfigChange> interactorProvider;
    private final Provider<AppNavigator> navigatorProvider;
    private final Provider<ContentAnalytics> analyticsProvider;
    /**
     * Supplies the authentication-info interactor, passed last to the view model.
     */
    private final Provider<GetAuthenticationInfo> authInteractorProvider;

    public CountrySwitcherViewModelFactory(Provider<Observable<CountryConfig>> countryConfigStreamProvider,
            Provider<ClientCountryConfigRepository> repositoryProvider,
            Provider<ProcessCountryConfigChange> interactorProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<ContentAnalytics> analyticsProvider,
            Provider<GetAuthenticationInfo> authInteractorProvider) {
        this.countryConfigStreamProvider = countryConfigStreamProvider;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.authInteractorProvider = authInteractorProvider;
    }

    @Override
    public CountrySwitcherViewModelImpl get() {
        // Order follows newInstance: stream, repository, change interactor, navigator, analytics,
        // authentication. Because all six types differ, a swapped argument fails to compile.
        return newInstance(countryConfigStreamProvider.get(), repositoryProvider.get(),
                interactorProvider.get(), navigatorProvider.get(), analyticsProvider.get(),
                authInteractorProvider.get());
    }

    public static CountrySwitcherViewModelFactory create(
            Provider<Observable<CountryConfig>> countryConfigStreamProvider,
            Provider<ClientCountryConfigRepository> repositoryProvider,
            Provider<ProcessCountryConfigChange> interactorProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<ContentAnalytics> analyticsProvider,
            Provider<GetAuthenticationInfo> authInteractorProvider) {
        return new CountrySwitcherViewModelFactory(countryConfigStreamProvider, repositoryProvider,
                interactorProvider, navigatorProvider, analyticsProvider, authInteractorProvider);
    }

    /**
     * The parameters named analyticsProvider and authInteractorProvider hold a ContentAnalytics
     * and a GetAuthenticationInfo instance, not providers. All six arguments are handed to the
     * constructor unchanged.
     */
    public static CountrySwitcherViewModelImpl newInstance(
            Observable<CountryConfig> countryConfigStream, ClientCountryConfigRepository repository,
            ProcessCountryConfigChange interactor,
            AppNavigator navigator,
            ContentAnalytics analyticsProvider,
            GetAuthenticationInfo authInteractorProvider) {
        return new CountrySwitcherViewModelImpl(countryConfigStream, repository, interactor,
                navigator, analyticsProvider, authInteractorProvider);
    }
}
