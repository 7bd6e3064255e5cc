package com.obvador.platform.component.wishlistv3.domain.settings

/**
 * What a wishlist entry names: a product, a listing, or one variant.
 */
enum class WishlistLevel {
    PRODUCT,
    LISTING,
    VARIANT
}
