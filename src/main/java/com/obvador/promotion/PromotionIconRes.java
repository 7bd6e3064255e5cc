package com.obvador.promotion;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PromotionIconRes {

    private PromotionIconRes() {
    }

    public static final int collapseIcon = R.drawable.collapse_icon;
    public static final int expandIcon = R.drawable.expand_icon;
}
