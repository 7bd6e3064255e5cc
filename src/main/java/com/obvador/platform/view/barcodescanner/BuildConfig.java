package com.obvador.platform.view.barcodescanner;

/**
 * Settings of the barcode module: the id of the boolean setting that picks the new product pages.
 */
public final class BuildConfig {

    private BuildConfig() {
    }

    public static final int FLAVOR_LOGGED_IN = R.bool.use_new_product_list_and_new_categories;
}
