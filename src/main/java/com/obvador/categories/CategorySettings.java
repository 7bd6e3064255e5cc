package com.obvador.categories;

/**
 * Resource ids of the category module's settings, under the names its code reads.
 */
public final class CategorySettings {

    private CategorySettings() {
    }

    public static final int bannerHeight = R.string.category_banner_height;
}
