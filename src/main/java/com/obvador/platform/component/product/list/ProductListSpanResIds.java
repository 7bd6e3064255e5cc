package com.obvador.platform.component.product.list;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class ProductListSpanResIds {

    private ProductListSpanResIds() {
    }

    public static final int CUSTOM_SPAN_COUNT = R.integer.custom_span_count;
    public static final int LISTING_SPAN_COUNT = R.integer.listing_span_count;
    public static final int LOAD_STATE_SPAN_COUNT = R.integer.load_state_span_count;
    public static final int NUMBER_OF_ITEMS_SPAN_COUNT = R.integer.number_of_items_span_count;
    public static final int PRODUCT_LIST_SPAN_COUNT = R.integer.product_list_span_count;
}
