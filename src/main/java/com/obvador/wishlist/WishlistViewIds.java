/*
 * Every constant here is an R.layout id, not a view id, whatever the class name suggests; each
 * copies the layout field of the same or a camel-cased name.
 */
package com.obvador.wishlist;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class WishlistViewIds {

    /**
     * Holds only constants, so it cannot be instantiated from outside.
     */
    private WishlistViewIds() {
    }

    public static final int activityWishList = R.layout.activity_wish_list;
    public static final int headerWishListLayout = R.layout.header_wish_list_layout;
    public static final int itemWishListContentLayout = R.layout.item_wish_list_content_layout;
    public static final int itemWishListLayout = R.layout.item_wish_list_layout;
    public static final int shimmer_wish_list_view = R.layout.shimmer_wish_list_view;
    public static final int wishListHeader = R.layout.wish_list_header;
    public static final int wishListItem = R.layout.wish_list_item;
    public static final int wish_list_view = R.layout.wish_list_view;
    public static final int wishlistViewLayout = R.layout.wishlist_view_layout;
}
