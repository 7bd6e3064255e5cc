package com.obvador.pricerange;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PriceRangeStrings {

    private PriceRangeStrings() {
    }

    public static final int price_range_accessibility_title = R.string.price_range_accessibility_title;
}
