package com.obvador.platform.component.wishlist.data.datasource.network.model

import androidx.annotation.Keep

/**
 * The stock of a product's variant.
 */
@Keep
data class NetworkWishlistItemV2Stock(
    val available: Boolean?,
    val quantity: Int?,
    val lowOnStock: Boolean?
)
