/*
 * Dagger factory that hands out the CountryConfigRepository returned by
 * CountrySwitcherModule2.getCountryRepository after a null check.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.repository.CountryConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CountryConfigRepository from CountrySwitcherModule2.getCountryRepository, with no other inputs.
 */
public final class DataRepositoryFactory implements Factory<CountryConfigRepository> {
    private final CountrySwitcherModule2 module;

    public DataRepositoryFactory(CountrySwitcherModule2 module) {
        this.module = module;
    }

    public static DataRepositoryFactory create(CountrySwitcherModule2 module) {
        return new DataRepositoryFactory(module);
    }

    public static CountryConfigRepository provideDataRepository(CountrySwitcherModule2 module) {
        // A null repository from the module fails here with a NullPointerException from
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.getCountryRepository());
    }

    @Override
    public CountryConfigRepository get() {
        // The factory does no caching, so every get() asks the module again.
        return provideDataRepository(module);
    }
}
