/*
 * Binds the ProductListAdapter interface to an implementation: get() requests a
 * ProductListAdapterImpl from viewProvider and returns whatever ProductListModule.bindSortManager
 * makes of it, after a non-null check. Building the implementation is left to viewProvider, and
 * both steps run again on every get().
 */
package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.view.product.plp.ProductListAdapter;
import com.obvador.app.platform.view.product.plp.ProductListAdapterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ProductListAdapter by passing a ProductListAdapterImpl to
 * ProductListModule.bindSortManager.
 */
public final class ProductListViewFactory implements Factory<ProductListAdapter> {
    private final ProductListModule module;

    /**
     * Source of the implementation passed to the module.
     */
    private final Provider<ProductListAdapterImpl> viewProvider;

    public ProductListViewFactory(ProductListModule module,
                                  Provider<ProductListAdapterImpl> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static ProductListViewFactory create(ProductListModule module,
                                                Provider<ProductListAdapterImpl> viewProvider) {
        return new ProductListViewFactory(module, viewProvider);
    }

    /**
     * A null from bindSortManager ends in NullPointerException from checkNotNullFromProvides
     * rather than an injected null.
     */
    public static ProductListAdapter proxyBindSortManager(ProductListModule instance,
                                                          ProductListAdapterImpl view) {
        return Preconditions.checkNotNullFromProvides(instance.bindSortManager(view));
    }

    @Override
    public ProductListAdapter get() {
        return proxyBindSortManager(module, viewProvider.get());
    }
}
