/*
 * Holds a wishlist's item count plus an untyped payload; the empty companion allows extension
 * functions on it.
 */
package com.obvador.platform.component.wishlistv3.domain.model

data class WishlistData(
        val numberOfItems: Int,
        val customData: Any?
) {
    companion object
}
