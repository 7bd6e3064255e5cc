package com.obvador.app.platform.presentation.countrySwitcher.factory;

import com.obvador.app.platform.domain.models.CountryConfig;

import dagger.internal.Factory;

import io.reactivex.t;

import javax.inject.Provider;

/**
 * Dagger factory for CountrySwitcherItemFactory. Each get() creates a new instance from the
 * t<CountryConfig> supplied at that moment.
 */
public final class CountryConfigStoreFactory implements Factory<CountrySwitcherItemFactory> {
    private final Provider<t<CountryConfig>> countryConfigProvider;

    public CountryConfigStoreFactory(Provider<t<CountryConfig>> countryConfigProvider) {
        this.countryConfigProvider = countryConfigProvider;
    }

    public static CountryConfigStoreFactory create(Provider<t<CountryConfig>> countryConfigProvider) {
        return new CountryConfigStoreFactory(countryConfigProvider);
    }

    public static CountrySwitcherItemFactory newInstance(t<CountryConfig> countryConfig) {
        return new CountrySwitcherItemFactory(countryConfig);
    }

    @Override
    public CountrySwitcherItemFactory get() {
        // The provider is resolved on every call, not once at construction.
        return newInstance(countryConfigProvider.get());
    }
}
