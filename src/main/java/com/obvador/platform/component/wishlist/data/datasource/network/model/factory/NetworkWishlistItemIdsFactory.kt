package com.obvador.platform.component.wishlist.data.datasource.network.model.factory

import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds

/**
 * Builds the platform and client product id pair for a wishlist item. Callers depend on this
 * interface, so the construction can be replaced.
 */
interface NetworkWishlistItemIdsFactory {

    /**
     * Creates Network wishlist item ids.
     *
     * @param platformProductId the platform product id.
     * @param clientProductId the client product id.
     * @return The created [NetworkWishlistItemIds].
     */
    fun create(
        platformProductId: String,
        clientProductId: String
    ): NetworkWishlistItemIds
}
