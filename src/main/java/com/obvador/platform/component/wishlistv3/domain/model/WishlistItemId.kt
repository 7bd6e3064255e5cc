/*
 * Identifies a wishlist entry at variant, product or listing level. Each case requires only its
 * own key and carries an untyped payload, which data-class equality also compares.
 */
package com.obvador.platform.component.wishlistv3.domain.model

sealed class WishlistItemId {
    data class VariantLevel(
            val productId: String?,
            val listingId: String?,
            val variantId: String,
            val customData: Any?
    ) : WishlistItemId()

    data class ProductLevel(
            val productId: String,
            val customData: Any?
    ) : WishlistItemId() {
        companion object
    }

    data class ListingLevel(
            val productId: String?,
            val listingId: String,
            val customData: Any?
    ) : WishlistItemId()
}
