package com.obvador.platform.component.wishlist.data.datasource.network.model

import androidx.annotation.Keep

/**
 * The user's wishlist as the ids of its entries.
 */
@Keep
data class NetworkWishlistIds(
    val items: List<NetworkWishlistItemIds>
)
