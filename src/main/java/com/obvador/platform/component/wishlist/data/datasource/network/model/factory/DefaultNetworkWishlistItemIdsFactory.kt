/*
 * Builds NetworkWishlistItemIds by placing the platform product id in productId and the client
 * product id in listingId.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model.factory

import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds

/**
 * Holds no state, so one instance can serve any number of create calls.
 */
class DefaultNetworkWishlistItemIdsFactory : NetworkWishlistItemIdsFactory {

    /**
     * @see [NetworkWishlistItemIdsFactory]
     */
    override fun create(
        platformProductId: String,
        clientProductId: String
    ) = NetworkWishlistItemIds(
        productId = platformProductId,
        listingId = clientProductId
    )
}
