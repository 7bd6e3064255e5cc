/*
 * Wraps an untyped, nullable payload as the request to delete a wishlist.
 */
package com.obvador.platform.component.wishlistv3.domain.model

data class DeleteWishlistRequest(
        val customData: Any?
)
