/*
 * Binds PromotionFactory: get() obtains a DefaultPromotionFactory from factoryProvider and passes
 * it to ProductListModule.bindPromotionFactory, returning the result only if it is non-null. The
 * DefaultPromotionFactory is created by the provider, not here, and is requested again on each
 * get().
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.presentation.product.promotion.factory.DefaultPromotionFactory;
import com.obvador.app.platform.presentation.product.promotion.factory.PromotionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotionProviderFactory implements Factory<PromotionFactory> {
    private final ProductListModule module;

    private final Provider<DefaultPromotionFactory> factoryProvider;

    public PromotionProviderFactory(ProductListModule module,
                                    Provider<DefaultPromotionFactory> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    public static PromotionProviderFactory create(ProductListModule module,
                                                  Provider<DefaultPromotionFactory> factoryProvider) {
        return new PromotionProviderFactory(module, factoryProvider);
    }

    /**
     * Static path with explicit arguments; checkNotNullFromProvides throws NullPointerException
     * when bindPromotionFactory returns null.
     */
    public static PromotionFactory proxyBindPromotionFactory(ProductListModule instance,
                                                             DefaultPromotionFactory factory) {
        return Preconditions.checkNotNullFromProvides(instance.bindPromotionFactory(factory));
    }

    @Override
    public PromotionFactory get() {
        // Provider first, then module, so a failure building the default factory never reaches
        // bindPromotionFactory.
        return proxyBindPromotionFactory(module, factoryProvider.get());
    }
}
