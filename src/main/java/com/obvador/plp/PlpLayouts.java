package com.obvador.plp;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PlpLayouts {

    private PlpLayouts() {
    }

    public static final int PLP_COLORS_VIEW = R.layout.plp_colors_view;
    public static final int plpItemLayout = R.layout.plp_item_layout;
    public static final int productList = R.layout.product_list;
    public static final int productListForProduct = R.layout.product_list_for_product;
    public static final int productThumbnail = R.layout.product_thumbnail;
    public static final int recentlyViewed = R.layout.recently_viewed;
}
