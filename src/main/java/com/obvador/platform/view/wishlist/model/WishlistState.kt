package com.obvador.platform.view.wishlist.model

import com.obvador.app.platform.domain.product.models.Product

/**
 * Wishlist States.
 */
sealed class WishlistState {
    /**
     * Wishlist Product item State.
     */
    class ProductState(val product: Product) : WishlistState()

    /**
     * Wishlist Item Count State.
     */
    class ItemCountState(val itemCount: Int) : WishlistState()
}
