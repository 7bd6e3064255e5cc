package com.obvador.platform.view.product.list;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class ProductListLayouts {

    private ProductListLayouts() {
    }

    public static final int detailBinded = R.layout.detail_binded;
    public static final int filtersBinded = R.layout.filters_binded;
}
