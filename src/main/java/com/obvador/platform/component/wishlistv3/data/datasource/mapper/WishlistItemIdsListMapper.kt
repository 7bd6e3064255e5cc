package com.obvador.platform.component.wishlistv3.data.datasource.mapper

import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds

/**
 * Map list of [NetworkWishlistItemIds]
 * to [LocalWishlistItemIds] list
 * and add appIdentifier
 */
internal interface WishlistItemIdsListMapper {

    /**
     * Map from Network Wishlist to Local Wishlist Items
     */
    fun mapToLocalList(
        networkWishlistItemIdsList: List<NetworkWishlistItemIds>,
        appIdentifier: String
    ): List<LocalWishlistItemIds>
}
