package com.obvador.platform.view.addtowishlistv3.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemIds
import com.obvador.platform.poqresult.PoqError

/**
 * ViewModel used for handling add or remove from the Wishlist Items throughout the application
 */

interface MainAddToWishlistViewModel {

    /**
     * Add entry to wishlist
     */
    fun addToWishlist(wishlistItemIds: WishlistItemIds, name: String, price: Float)

    /**
     * Remove entry [removeFromWishlist]
     */
    fun removeFromWishlist(wishlistItemIds: WishlistItemIds, name: String)

    /**
     * Observe the Wishlist items being updated
     */
    val wishlistItemIdsLoading: LiveData<Set<WishlistItemIds>>

    /**
     * Expose any error
     */
    val error: LiveData<PoqError>
}
