package com.obvador.platform.component.wishlistv3.data.datasource.mapper

import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds

/**
 * NetworkWishlistItemIds
 * and map to LocalWishlistItemIds
 * and add appIdentifier
 */
internal interface NetworkToLocalWishlistItemIdsMapper {

    /**
     * Map from Network Wishlist Item Ids to Local Wishlist Item Ids
     */
    fun mapToLocal(
        networkWishlistItemIds: NetworkWishlistItemIds,
        appIdentifier: String
    ): LocalWishlistItemIds
}
