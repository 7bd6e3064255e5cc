/*
 * Turns a checkout CartItem into a wishlist identifier whose granularity follows the wishlist
 * settings. toWishlistItem reads the configured level on each call and dispatches to one of three
 * private builders. Each builder copies a different subset of the cart item's ids, plus its custom
 * data.
 */
package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistLevel
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistSettingsHolder

class CartItemToWishlistItemMapper : CartItemToWishlistMapper {

    /**
     * Listing level keeps the product and listing ids but not the variant id.
     */
    private fun toListingWishlistItem(cartItem: com.obvador.platform.component.checkout.domain.model.CartItem): WishlistItemId =
        WishlistItemId.ListingLevel(
            productId = cartItem.productId,
            listingId = cartItem.listingId,
            customData = cartItem.customData
        )

    /**
     * Product level drops both the listing and variant ids.
     */
    private fun toProductWishlistItem(cartItem: com.obvador.platform.component.checkout.domain.model.CartItem): WishlistItemId =
        WishlistItemId.ProductLevel(
            productId = cartItem.productId,
            customData = cartItem.customData
        )

    /**
     * Variant level is the most specific, keeping product, listing and variant ids.
     */
    private fun toVariantWishlistItem(cartItem: com.obvador.platform.component.checkout.domain.model.CartItem): WishlistItemId =
        WishlistItemId.VariantLevel(
            productId = cartItem.productId,
            listingId = cartItem.listingId,
            variantId = cartItem.variantId,
            customData = cartItem.customData
        )

    override fun toWishlistItem(cartItem: com.obvador.platform.component.checkout.domain.model.CartItem): WishlistItemId {
        // Settings are fetched on each call rather than cached here; the when must cover every
        // level, so adding a level stops compilation here.
        return when (WishlistSettingsHolder.settingsFactory().wishlistLevel) {
            WishlistLevel.PRODUCT -> toProductWishlistItem(cartItem)
            WishlistLevel.LISTING -> toListingWishlistItem(cartItem)
            WishlistLevel.VARIANT -> toVariantWishlistItem(cartItem)
        }
    }
}
