package com.obvador.platform.view.wishlistv3;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class WishlistLayouts {

    private WishlistLayouts() {
    }

    public static final int customWishlistItemLayout = R.layout.custom_wishlist_item_layout;
    public static final int numberOfItemsLayout = R.layout.wishlist_number_of_items_layout;
    public static final int wishlistItemLayout = R.layout.wishlist_item_layout;
}
