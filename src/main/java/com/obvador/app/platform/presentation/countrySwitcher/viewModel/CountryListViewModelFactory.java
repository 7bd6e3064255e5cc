package com.obvador.app.platform.presentation.countrySwitcher.viewModel;

import com.obvador.app.platform.domain.models.CountryConfig;

import dagger.internal.Factory;

import io.reactivex.t;

import javax.inject.Provider;

/**
 * Dagger factory for CurrentCountryItemViewModelImpl. Each get() creates a new instance from the
 * t<CountryConfig> supplied at that moment.
 */
public final class CountryListViewModelFactory implements Factory<CurrentCountryItemViewModelImpl> {
    private final Provider<t<CountryConfig>> configStreamProvider;

    public CountryListViewModelFactory(Provider<t<CountryConfig>> configStreamProvider) {
        this.configStreamProvider = configStreamProvider;
    }

    public static CountryListViewModelFactory create(
            Provider<t<CountryConfig>> configStreamProvider) {
        return new CountryListViewModelFactory(configStreamProvider);
    }

    public static CurrentCountryItemViewModelImpl newInstance(t<CountryConfig> configStream) {
        return new CurrentCountryItemViewModelImpl(configStream);
    }

    @Override
    public CurrentCountryItemViewModelImpl get() {
        // The provider is resolved on every call, not once at construction.
        return newInstance(configStreamProvider.get());
    }
}
