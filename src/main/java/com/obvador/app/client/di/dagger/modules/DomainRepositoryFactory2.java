package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SearchRepository by calling RepositoryModule.provideSessionRepository, which takes no
 * arguments.
 */
public final class DomainRepositoryFactory2 implements Factory<SearchRepository> {
    private final RepositoryModule module;

    public DomainRepositoryFactory2(RepositoryModule module) {
        this.module = module;
    }

    public static DomainRepositoryFactory2 create(RepositoryModule module) {
        return new DomainRepositoryFactory2(module);
    }

    /**
     * A null result throws NullPointerException.
     */
    public static SearchRepository provideDomainRepository(RepositoryModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionRepository());
    }

    @Override
    public SearchRepository get() {
        return provideDomainRepository(module);
    }
}
