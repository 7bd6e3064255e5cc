package com.obvador.categories;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class CategoriesIds {

    private CategoriesIds() {
    }

    public static final int banner_image = R.id.banner_image;
    public static final int recycler_view = R.id.recycler_view;
    public static final int scroll_view = R.id.scroll_view;
    public static final int swipe_refresh_layout = R.id.swipe_refresh_layout;
}
