package com.obvador.platform.view.product.detail;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class DetailBindingIds {

    private DetailBindingIds() {
    }

    public static final int viewModel = BR.viewModel;
}
