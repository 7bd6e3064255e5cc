package com.obvador.promotion;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PromotionColorRes {

    private PromotionColorRes() {
    }

    public static final int iconTint = R.color.icon_tint;
}
