/*
 * Wraps an untyped, nullable payload as the request to observe the wishlist item count.
 */
package com.obvador.platform.component.wishlistv3.domain.model

data class ObserveWishlistItemCountRequest(
        val customData: Any?
)
