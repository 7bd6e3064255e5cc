/*
 * Wires CurrentCountryItemViewModelImpl into Dagger from a single provider of
 * Observer<CountryConfig>, which is called only when get runs.
 */
package com.obvador.app.platform.presentation.countrySwitcher.viewModel;

import com.obvador.app.platform.domain.models.CountryConfig;

import dagger.internal.Factory;

import io.reactivex.Observer;

import javax.inject.Provider;

/**
 * Dagger factory for CurrentCountryItemViewModelImpl. Each get() creates a new instance from the
 * Observer<CountryConfig> supplied at that moment.
 */
public final class CountryListViewModelFactory implements Factory<CurrentCountryItemViewModelImpl> {
    /**
     * Source of the observer each new view model is built with; it is not called at construction.
     */
    private final Provider<Observer<CountryConfig>> configStreamProvider;

    public CountryListViewModelFactory(Provider<Observer<CountryConfig>> configStreamProvider) {
        this.configStreamProvider = configStreamProvider;
    }

    public static CountryListViewModelFactory create(
            Provider<Observer<CountryConfig>> configStreamProvider) {
        // Static entry point that only forwards to the constructor.
        return new CountryListViewModelFactory(configStreamProvider);
    }

    public static CurrentCountryItemViewModelImpl newInstance(Observer<CountryConfig> configStream) {
        // Builds the view model directly from an observer that is already resolved, with no
        // provider involved.
        return new CurrentCountryItemViewModelImpl(configStream);
    }

    @Override
    public CurrentCountryItemViewModelImpl get() {
        return newInstance(configStreamProvider.get());
    }
}
