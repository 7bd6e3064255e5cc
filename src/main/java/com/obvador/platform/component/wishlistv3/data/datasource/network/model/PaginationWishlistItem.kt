package com.obvador.platform.component.wishlistv3.data.datasource.network.model

/**
 * PaginationWishlistItem
 *
 * Backend response with wishlist item object
 */
public data class PaginationWishlistItem(
    val ids: NetworkWishlistItemIds,
    val item: NetworkWishlistItem
)
