package com.obvador.promotion;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class PromotionBindingIds {

    private PromotionBindingIds() {
    }

    public static final int viewModel = BR.viewModel;
}
