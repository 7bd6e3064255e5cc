package com.obvador.wishlist;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class WishlistIds {

    private WishlistIds() {
    }

    public static final int wish_list_empty_screen = R.id.wish_list_empty_screen;
    public static final int wish_list_error_screen = R.id.wish_list_error_screen;
    public static final int wish_list_loading_screen = R.id.wish_list_loading_screen;
    public static final int wish_list_recycler_view = R.id.wish_list_recycler_view;
    public static final int wish_list_swipe_refresh = R.id.wish_list_swipe_refresh;
}
