package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SearchRepository by calling CountrySwitcherModule.provideSessionRepository, which takes no
 * arguments.
 */
public final class DomainRepositoryFactory2 implements Factory<SearchRepository> {
    private final CountrySwitcherModule module;

    public DomainRepositoryFactory2(CountrySwitcherModule module) {
        this.module = module;
    }

    public static DomainRepositoryFactory2 create(CountrySwitcherModule module) {
        return new DomainRepositoryFactory2(module);
    }

    /**
     * A null result throws NullPointerException.
     */
    public static SearchRepository provideDomainRepository(CountrySwitcherModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionRepository());
    }

    @Override
    public SearchRepository get() {
        return provideDomainRepository(module);
    }
}
