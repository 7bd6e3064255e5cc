/*
 * Holds the string resource ids that the product list and filter screens read, each copied from
 * R.string. priceFormat is the only name that differs from its resource,
 * price_filter_label_format.
 */
package com.obvador.platform.view.product.list;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class ProductListStrings {

    private ProductListStrings() {
    }

    public static final int addToCartContentDescription = R.string.add_to_cart_content_description;
    public static final int filterTitle = R.string.filter_title;
    public static final int filterTitleWithCount = R.string.filter_title_with_count;
    public static final int filtersApplied = R.string.filters_applied;
    public static final int numberOfItemsFormat = R.string.number_of_items_format;
    public static final int priceFormat = R.string.price_filter_label_format;
}
