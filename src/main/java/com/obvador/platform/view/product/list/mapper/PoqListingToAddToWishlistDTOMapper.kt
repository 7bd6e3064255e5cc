/*
 * Builds the add-to-wishlist payload for a listing according to the wishlist level. Listing and
 * product levels both take title and price to pay from the listing. They differ only in the item
 * id, which carries the listing id only at listing level, while variant level yields no payload at
 * all.
 */
package com.obvador.platform.view.product.list.mapper

import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistLevel
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO

class PoqListingToAddToWishlistDTOMapper : ListingToAddToWishlistDTOMapper {

    private fun toListingWishlistItem(listing: Listing) = WishlistItemId.ListingLevel(
        productId = listing.productId,
        listingId = listing.id,
        customData = listing.customData
    )

    private fun toProductWishlistItem(listing: Listing) = WishlistItemId.ProductLevel(
        productId = listing.productId,
        customData = listing.customData
    )

    override fun toAddToWishlist(listing: Listing, wishlistLevel: WishlistLevel) = when (wishlistLevel) {
        // Variant level returns null, so a row built from it has a null addToWishlist.
        WishlistLevel.VARIANT -> null
        WishlistLevel.LISTING -> AddToWishlistDTO(
            title = listing.name,
            priceToPay = listing.pricing.priceToPay,
            wishlistItemIds = toListingWishlistItem(listing)
        )

        WishlistLevel.PRODUCT -> AddToWishlistDTO(
            title = listing.name,
            priceToPay = listing.pricing.priceToPay,
            wishlistItemIds = toProductWishlistItem(listing)
        )
    }
}
