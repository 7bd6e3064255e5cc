package com.obvador.platform.component.wishlist.data.datasource.network.model

import androidx.annotation.Keep

/**
 * The listing a legacy product belongs to.
 */
@Keep
data class NetworkWishlistCompatibility(
    val listingId: String?
)
