package com.obvador.platform.view.product.list;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class ProductListDrawables {

    private ProductListDrawables() {
    }

    public static final int addToCartIcon = R.drawable.add_to_cart_icon;
}
