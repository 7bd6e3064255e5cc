package com.obvador.platform.view.product.detail;

/**
 * Settings used by this module, under the names its code reads.
 */
public final class ProductDetailPermissions {

    private ProductDetailPermissions() {
    }

    public static final int requestCode = R.bool.product_link_opens_web_screen;
}
