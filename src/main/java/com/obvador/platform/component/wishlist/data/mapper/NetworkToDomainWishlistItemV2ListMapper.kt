package com.obvador.platform.component.wishlist.data.mapper

import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2
import com.obvador.platform.component.wishlist.domain.model.WishlistItem

/**
 * The ids list drives the result. Each ids entry is paired with the V2 item whose id equals its
 * productId, so results keep the ids list order.
 */
internal interface NetworkToDomainWishlistItemV2ListMapper {
    /**
     * Maps network wishlist items to domain wishlist items.
     *
     * @param networkWishlistItemV2List list of network wishlist items V2.
     * @param networkWishlistIdsList list of network wishlist ids.
     *
     * @return list of domain wishlist items.
     */
    fun mapAll(
        networkWishlistItemV2List: List<NetworkWishlistItemV2>,
        networkWishlistIdsList: List<NetworkWishlistItemIds>
    ): List<WishlistItem>
}
