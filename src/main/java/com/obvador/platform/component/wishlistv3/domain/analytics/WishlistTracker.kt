package com.obvador.platform.component.wishlistv3.domain.analytics

import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId

/**
 * Implemented by WishlistAnalytics, where each call becomes exactly one analytics event.
 */
interface WishlistTracker {

    /**
     * Triggers a event of remove an item from the wishlist.
     */
    fun removeFromWishlist(wishlistItemIds: WishlistItemId, productName: String)

    /**
     * Triggers a event of add an item to the wishlist.
     */
    fun addToWishlist(wishlistItemIds: WishlistItemId, productName: String, price: Float)

    /**
     * Triggers a event of clearing the wishlist.
     */
    fun clearWishlist()

}
