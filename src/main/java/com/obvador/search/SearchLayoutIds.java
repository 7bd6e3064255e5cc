package com.obvador.search;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class SearchLayoutIds {

    private SearchLayoutIds() {
    }

    public static final int DIVIDER_ITEM = R.layout.divider_item;
    public static final int HEADER_ITEM = R.layout.header_item;
    public static final int PRODUCT_ITEM = R.layout.product_item;
    public static final int activitySearch = R.layout.activity_search;
}
