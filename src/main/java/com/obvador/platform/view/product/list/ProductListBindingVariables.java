package com.obvador.platform.view.product.list;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class ProductListBindingVariables {

    private ProductListBindingVariables() {
    }

    public static final int viewModel = BR.viewModel;
}
