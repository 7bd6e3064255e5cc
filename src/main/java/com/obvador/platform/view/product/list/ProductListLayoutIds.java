/*
 * Exposes the R.layout ids of the product list, filter and item layouts as constants. Six of them,
 * LISTING and the five filter layouts, are data-bound layouts that DataBinderMapperImpl turns into
 * bindings. The rest, NUMBER_OF_ITEMS, the add-to-cart button view, the custom item, the filter
 * header and the shimmer, are not in its table.
 */
package com.obvador.platform.view.product.list;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class ProductListLayoutIds {

    private ProductListLayoutIds() {
    }

    public static final int LISTING = R.layout.listing;
    public static final int NUMBER_OF_ITEMS = R.layout.number_of_items;
    public static final int addToCartRequestDetailsButtonView = R.layout.add_to_cart_request_details_button_view;
    public static final int customProductListItem = R.layout.custom_product_list_item;
    public static final int filterHeaderLayout = R.layout.filter_header_layout;
    public static final int multiSelectionFilterLayout = R.layout.multi_selection_filter_layout;
    public static final int multiSelectionItemDetailLayout = R.layout.multi_selection_item_detail_layout;
    public static final int multiSelectionItemLayout = R.layout.multi_selection_item_layout;
    public static final int priceFilterLayout = R.layout.price_filter_layout;
    public static final int shimmer = R.layout.shimmer;
    public static final int toggleFilterLayout = R.layout.toggle_filter_layout;
}
