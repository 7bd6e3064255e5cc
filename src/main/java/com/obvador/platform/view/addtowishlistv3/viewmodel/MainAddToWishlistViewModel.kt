package com.obvador.platform.view.addtowishlistv3.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.poqresult.PoqError

/**
 * ViewModel used for handling add or remove from the Wishlist Items throughout the application
 */

interface MainAddToWishlistViewModel {

    /**
     * Add entry to wishlist
     */
    fun addToWishlist(wishlistItemIds: WishlistItemId, name: String, price: Float)

    /**
     * Remove entry [removeFromWishlist]
     */
    fun removeFromWishlist(wishlistItemIds: WishlistItemId, name: String)

    /**
     * Observe the Wishlist items being updated
     */
    val wishlistItemIdsLoading: LiveData<Set<WishlistItemId>>

    /**
     * Expose any error
     */
    val error: LiveData<PoqError>
}
