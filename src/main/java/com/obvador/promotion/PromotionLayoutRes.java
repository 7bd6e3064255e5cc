package com.obvador.promotion;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PromotionLayoutRes {

    private PromotionLayoutRes() {
    }

    public static final int promotionBar = R.layout.promotion_bar;
}
