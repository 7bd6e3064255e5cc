/*
 * Describes a wishlist change only through an untyped, nullable payload.
 */
package com.obvador.platform.component.wishlistv3.domain.model

data class WishlistChange(
        val customData: Any?
)
