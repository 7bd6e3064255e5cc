/*
 * Creates a CustomCountrySwitcherViewModel from the client country-config repository, a base
 * CountrySwitcherViewModelImpl, an authentication interactor, a platform CountryConfigRepository
 * and a CountryConfig stream. The constructor or create keeps five Dagger providers. get resolves
 * each one per call and passes the results to newInstance, which also accepts ready instances.
 */
package com.obvador.app.client.view.countryswitcher.viewmodel;

import com.obvador.app.client.domain.repository.ClientCountryConfigRepository;
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo;
import com.obvador.app.platform.domain.models.CountryConfig;
import com.obvador.app.platform.domain.repository.CountryConfigRepository;
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModelImpl;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SelectCountryViewModelFactory implements Factory<CustomCountrySwitcherViewModel> {
    private final Provider<ClientCountryConfigRepository> repositoryProvider;
    /**
     * CountrySwitcherViewModelImpl here is the imported platform type, and a single-type import
     * takes precedence over a same-named class in this package. This base view model is therefore
     * not necessarily the type built by CountrySwitcherViewModelFactory.
     */
    private final Provider<CountrySwitcherViewModelImpl> baseViewModelProvider;
    private final Provider<GetAuthenticationInfo> authInteractorProvider;
    /**
     * Supplies a platform CountryConfigRepository, which differs in type from the client
     * repository held above.
     */
    private final Provider<CountryConfigRepository> userRepositoryProvider;
    private final Provider<Observable<CountryConfig>> countryConfigStreamProvider;


    public SelectCountryViewModelFactory(Provider<ClientCountryConfigRepository> repositoryProvider,
            Provider<CountrySwitcherViewModelImpl> baseViewModelProvider,
            Provider<GetAuthenticationInfo> authInteractorProvider,
            Provider<CountryConfigRepository> userRepositoryProvider,
            Provider<Observable<CountryConfig>> countryConfigStreamProvider) {
        this.repositoryProvider = repositoryProvider;
        this.baseViewModelProvider = baseViewModelProvider;
        this.authInteractorProvider = authInteractorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.countryConfigStreamProvider = countryConfigStreamProvider;
    }

    @Override
    public CustomCountrySwitcherViewModel get() {
        // Providers are resolved in field order, which matches the parameter order of newInstance.
        return newInstance(
                repositoryProvider.get(),
                baseViewModelProvider.get(),
                authInteractorProvider.get(),
                userRepositoryProvider.get(),
                countryConfigStreamProvider.get());
    }

    public static SelectCountryViewModelFactory create(
            Provider<ClientCountryConfigRepository> repositoryProvider,
            Provider<CountrySwitcherViewModelImpl> baseViewModelProvider,
            Provider<GetAuthenticationInfo> authInteractorProvider,
            Provider<CountryConfigRepository> userRepositoryProvider,
            Provider<Observable<CountryConfig>> countryConfigStreamProvider) {
        return new SelectCountryViewModelFactory(repositoryProvider, baseViewModelProvider,
                authInteractorProvider, userRepositoryProvider, countryConfigStreamProvider);
    }

    /**
     * All five arguments reach the constructor unchanged and in the same order.
     */
    public static CustomCountrySwitcherViewModel newInstance(ClientCountryConfigRepository repository,
            CountrySwitcherViewModelImpl baseViewModel,
            GetAuthenticationInfo authInteractor,
            CountryConfigRepository userRepository,
            Observable<CountryConfig> countryConfigStream) {
        return new CustomCountrySwitcherViewModel(repository, baseViewModel, authInteractor,
                userRepository, countryConfigStream);
    }
}
