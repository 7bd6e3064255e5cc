package com.obvador.wishlist;

/**
 * Ids for strings defined at the module wishlist
 */

public final class WishlistStringIds {

    /**
     * Plurals resource for the number of items in the wish list
     */
    public static final int quantityLabel = 2131886096;
}
