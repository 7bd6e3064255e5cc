/*
 * A Dagger factory for SearchRepository: get() passes the stored CountrySwitcherModule to the
 * static provide method on every call, so any caching of the repository rests with the module or
 * the component.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SearchRepository by calling CountrySwitcherModule.provideSessionRepository, which takes no
 * arguments.
 */
public final class SearchRepositoryFactory implements Factory<SearchRepository> {
    private final CountrySwitcherModule module;

    public SearchRepositoryFactory(CountrySwitcherModule module) {
        this.module = module;
    }

    public static SearchRepositoryFactory create(CountrySwitcherModule module) {
        return new SearchRepositoryFactory(module);
    }

    /**
     * A null result throws NullPointerException.
     */
    public static SearchRepository provideDomainRepository(CountrySwitcherModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionRepository());
    }

    @Override
    public SearchRepository get() {
        // No providers are involved, so the only thing this call needs is the module given at
        // construction.
        return provideDomainRepository(module);
    }
}
