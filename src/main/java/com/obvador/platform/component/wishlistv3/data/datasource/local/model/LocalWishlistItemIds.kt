package com.obvador.platform.component.wishlistv3.data.datasource.local.model

/**
 * Stored form of one wishlist entry, tagged with the app it belongs to.
 */
data class LocalWishlistItemIds(
    val id: String,

    val productId: String?,

    val listingId: String?,

    val variantId: String?,

    val appIdentifier: String,

    val customData: Map<String, Any>?
)
