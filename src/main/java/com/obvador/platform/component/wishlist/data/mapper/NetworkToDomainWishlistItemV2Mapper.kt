package com.obvador.platform.component.wishlist.data.mapper

import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2
import com.obvador.platform.component.wishlist.domain.model.WishlistItem

/**
 * Mapper that transforms [NetworkWishlistItemV2] and [NetworkWishlistItemIds] to [WishlistItem].
 *
 */
internal interface NetworkToDomainWishlistItemV2Mapper {

    /**
     * Maps network wishlist item to domain wishlist item.
     *
     * @param networkWishlistItemV2 the network wishlist item V2.
     * @param networkWishlistItemIds the network wishlist item ids.
     * @return the domain wishlist item.
     */
    fun map(
        networkWishlistItemV2: NetworkWishlistItemV2,
        networkWishlistItemIds: NetworkWishlistItemIds
    ): WishlistItem
}
