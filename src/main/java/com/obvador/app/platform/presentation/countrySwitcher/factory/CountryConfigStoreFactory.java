/*
 * Wires CountrySwitcherItemFactory into Dagger by holding a provider of Observer<CountryConfig>
 * and calling it only when an instance is requested.
 */
package com.obvador.app.platform.presentation.countrySwitcher.factory;

import com.obvador.app.platform.domain.models.CountryConfig;

import dagger.internal.Factory;

import io.reactivex.Observer;

import javax.inject.Provider;

/**
 * Dagger factory for CountrySwitcherItemFactory. Each get() creates a new instance from the
 * Observer<CountryConfig> supplied at that moment.
 */
public final class CountryConfigStoreFactory implements Factory<CountrySwitcherItemFactory> {
    /**
     * Stored without being called, so the observer is chosen at get time.
     */
    private final Provider<Observer<CountryConfig>> countryConfigProvider;

    public CountryConfigStoreFactory(Provider<Observer<CountryConfig>> countryConfigProvider) {
        this.countryConfigProvider = countryConfigProvider;
    }

    /**
     * Static entry point that only forwards to the constructor.
     */
    public static CountryConfigStoreFactory create(Provider<Observer<CountryConfig>> countryConfigProvider) {
        return new CountryConfigStoreFactory(countryConfigProvider);
    }

    public static CountrySwitcherItemFactory newInstance(Observer<CountryConfig> countryConfig) {
        // Direct construction from an observer that is already resolved, usable without a
        // provider.
        return new CountrySwitcherItemFactory(countryConfig);
    }

    @Override
    public CountrySwitcherItemFactory get() {
        return newInstance(countryConfigProvider.get());
    }
}
