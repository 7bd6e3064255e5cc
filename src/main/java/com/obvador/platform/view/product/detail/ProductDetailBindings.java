package com.obvador.platform.view.product.detail;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class ProductDetailBindings {

    private ProductDetailBindings() {
    }

    public static final int linkSectionVariable = BR.viewModel;
}
