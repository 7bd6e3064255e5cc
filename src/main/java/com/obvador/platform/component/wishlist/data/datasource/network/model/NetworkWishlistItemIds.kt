package com.obvador.platform.component.wishlist.data.datasource.network.model

import androidx.annotation.Keep

/**
 * The ids of one wishlist entry as the wishlist API sends and takes them.
 */
@Keep
data class NetworkWishlistItemIds(
    val productId: String?,
    val listingId: String?
)
