package com.obvador.promotion;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PromotionStyleableRes {

    private PromotionStyleableRes() {
    }

    public static final int[] expandablePromotionBar = R.styleable.ExpandablePromotionBar;
    public static final int maxLines = R.styleable.ExpandablePromotionBar_maxLines;
}
