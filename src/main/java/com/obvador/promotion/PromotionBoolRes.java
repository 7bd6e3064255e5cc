package com.obvador.promotion;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PromotionBoolRes {

    private PromotionBoolRes() {
    }

    public static final int singleLineOnly = R.bool.single_line_only;
}
