/*
 * Declares how a listing becomes the payload for adding it to a wishlist at a given level. The
 * result may be null, in which case there is no payload.
 */
package com.obvador.platform.view.product.list.mapper

import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistLevel
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO

interface ListingToAddToWishlistDTOMapper {

    fun toAddToWishlist(
        listing: Listing,
        wishlistLevel: WishlistLevel
    ): AddToWishlistDTO?
}
