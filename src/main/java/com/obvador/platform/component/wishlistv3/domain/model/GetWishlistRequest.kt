/*
 * Wraps an untyped, nullable payload as the request to fetch a wishlist.
 */
package com.obvador.platform.component.wishlistv3.domain.model

data class GetWishlistRequest(
        val customData: Any?
)
