package com.obvador.platform.view.product.detail;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class DetailBindingVariables {

    private DetailBindingVariables() {
    }

    public static final int GALLERY_VIEW_MODEL = BR.viewModel;
    public static final int viewModel = BR.viewModel;
}
