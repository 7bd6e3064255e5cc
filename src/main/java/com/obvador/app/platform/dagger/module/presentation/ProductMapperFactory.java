/*
 * Provides SortMapper by calling ProductListModule.provideMapper on each get(), with the module as
 * the factory's only state.
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.data.network.mapper.SortMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductMapperFactory implements Factory<SortMapper> {
    private final ProductListModule module;

    public ProductMapperFactory(ProductListModule module) {
        this.module = module;
    }

    public static ProductMapperFactory create(ProductListModule module) {
        return new ProductMapperFactory(module);
    }

    /**
     * A null mapper from the module is rejected with NullPointerException by
     * checkNotNullFromProvides.
     */
    public static SortMapper proxyProvideMapper(ProductListModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMapper());
    }

    @Override
    public SortMapper get() {
        return proxyProvideMapper(module);
    }
}
