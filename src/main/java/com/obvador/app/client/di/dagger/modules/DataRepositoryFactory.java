package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.repository.CountryConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CountryConfigRepository from AppModule.getCountryRepository, with no other inputs.
 */
public final class DataRepositoryFactory implements Factory<CountryConfigRepository> {
    private final AppModule module;

    public DataRepositoryFactory(AppModule module) {
        this.module = module;
    }

    public static DataRepositoryFactory create(AppModule module) {
        return new DataRepositoryFactory(module);
    }

    /**
     * A null from the module throws NullPointerException.
     */
    public static CountryConfigRepository provideDataRepository(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.getCountryRepository());
    }

    @Override
    public CountryConfigRepository get() {
        return provideDataRepository(module);
    }
}
