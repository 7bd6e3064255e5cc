/*
 * Handles a single item id by delegating to a mutation that takes a list.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId

internal class RemoveFromWishlistInteractor(
        private val removeFromWishlistList: AddToWishlistListWithRefresh
) : WishlistItemMutation {

    /**
     * Wraps the id in a one-element list.
     */
    override operator fun invoke(wishlistItemIds: WishlistItemId) = removeFromWishlistList(listOf(wishlistItemIds))
}
