package com.obvador.platform.component.wishlistv3.data.datasource.network.mapper

import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItem
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlistItem

/**
 * Joins the ids of a wishlist page with the products that the page carries beside them.
 */
interface NetworkToPaginationWishlistItemListMapper {

    fun pairItems(
        ids: List<NetworkWishlistItemIds>?,
        networkWishlistItems: List<NetworkWishlistItem>?
    ): List<PaginationWishlistItem>?
}
