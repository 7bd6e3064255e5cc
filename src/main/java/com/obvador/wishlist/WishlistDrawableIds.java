package com.obvador.wishlist;

/**
 * Ids for drawables defined at the module wishlist
 */

public final class WishlistDrawableIds {

    /**
     * Wishlist drawable id
     */
    public static final int wishlistIcon = 2131231155;
}
