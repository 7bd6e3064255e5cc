package com.obvador.pricerange;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PriceRangeLayouts {

    private PriceRangeLayouts() {
    }

    public static final int dialog_price_range_accessibility = R.layout.dialog_price_range_accessibility;
    public static final int priceRangeBar = R.layout.price_range_bar;
}
