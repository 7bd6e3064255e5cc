package com.obvador.platform.component.wishlist.data.datasource.network.model

import androidx.annotation.Keep

/**
 * A variant of a wishlist product: its listing, name and images, its prices by country, its forms
 * (size, ...) and its stock.
 */
@Keep
data class NetworkWishlistItemV2Variant(
    val id: String?,
    val listingId: String?,
    val name: String?,
    val images: NetworkWishlistItemV2Images?,
    val prices: Map<String, NetworkWishlistItemV2Price>?,
    val forms: Map<String, NetworkWishlistItemV2Form>?,
    val stock: NetworkWishlistItemV2Stock?
)
