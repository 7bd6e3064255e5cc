package com.obvador.app.platform.dagger.module.presentation;

import com.obvador.app.platform.view.product.plp.ProductListAdapter;
import com.obvador.app.platform.view.product.plp.ProductListView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ProductListAdapter by passing a ProductListView2 to
 * ProductListModule.bindSortManager.
 */
public final class ProductListViewFactory implements Factory<ProductListAdapter> {
    private final ProductListModule module;

    private final Provider<ProductListView2> viewProvider;

    public ProductListViewFactory(ProductListModule module,
                                  Provider<ProductListView2> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static ProductListViewFactory create(ProductListModule module,
                                                Provider<ProductListView2> viewProvider) {
        return new ProductListViewFactory(module, viewProvider);
    }

    /**
     * Static path. The view is supplied directly instead of through viewProvider.
     */
    public static ProductListAdapter proxyBindSortManager(ProductListModule instance,
                                                          ProductListView2 view) {
        return Preconditions.checkNotNullFromProvides(instance.bindSortManager(view));
    }

    /**
     * Fetches the view first, then calls the module. No result is kept between calls.
     */
    @Override
    public ProductListAdapter get() {
        return proxyBindSortManager(module, viewProvider.get());
    }
}
