package com.obvador.wishlist;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class WishlistElementIds {

    private WishlistElementIds() {
    }

    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int wishListItemCard = R.id.wishListItemCard;
    public static final int wishListItemImage = R.id.wishListItemImage;
}
