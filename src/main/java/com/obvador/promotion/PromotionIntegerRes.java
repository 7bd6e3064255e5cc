package com.obvador.promotion;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PromotionIntegerRes {

    private PromotionIntegerRes() {
    }

    public static final int maxLinesCollapsed = R.integer.max_lines_collapsed;
}
