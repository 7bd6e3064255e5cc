/*
 * Provides SearchTracker from ProductListModule.provideSearchAnalytics, calling the module again
 * on every get() and storing nothing but the module.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.domain.analytics.v1.search.SearchTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchAnalyticsFactory implements Factory<SearchTracker> {
    private final ProductListModule module;

    public SearchAnalyticsFactory(ProductListModule module) {
        this.module = module;
    }

    public static SearchAnalyticsFactory create(ProductListModule module) {
        return new SearchAnalyticsFactory(module);
    }

    /**
     * A null tracker from the module fails with NullPointerException from checkNotNullFromProvides
     * before reaching any caller.
     */
    public static SearchTracker proxyProvideSearchAnalytics(ProductListModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchAnalytics());
    }

    @Override
    public SearchTracker get() {
        return proxyProvideSearchAnalytics(module);
    }
}
