package com.obvador.pricerange;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PriceRangeIds {

    private PriceRangeIds() {
    }

    public static final int edit_text = R.id.edit_text;
    public static final int negative_button = R.id.negative_button;
    public static final int positive_button = R.id.positive_button;
    public static final int rangeBar = R.id.rangeBar;
    public static final int title = R.id.title;
}
