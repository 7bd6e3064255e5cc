package com.obvador.categories;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class CategoriesLayouts {

    private CategoriesLayouts() {
    }

    public static final int view_categories = R.layout.view_categories;
}
