/*
 * Holds wishlist component configuration; every field has a default, so
 * WishlistComponentSettings() needs no arguments.
 */
package com.obvador.platform.component.wishlistv3.domain.settings

data class WishlistComponentSettings(
    val isWishlistV3Enabled: Boolean = false,
    val wishlistLevel: WishlistLevel = WishlistLevel.LISTING,
    val pageSize: Int = 48,
    val isStatesOnProductListEnabled: Boolean = false
)
