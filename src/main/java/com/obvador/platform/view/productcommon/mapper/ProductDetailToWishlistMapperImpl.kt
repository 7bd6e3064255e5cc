/*
 * Builds the AddToWishlistDTO for a product detail at a chosen wishlist level. toWishlistModel
 * dispatches on the level to one of three private builders. Each copies name and
 * pricing.priceToPay and differs only in the WishlistItemId variant it creates: product id only,
 * product id plus listingId, or product id plus listingId and variantId.
 */
package com.obvador.platform.view.productcommon.mapper

import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistLevel
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO
import com.obvador.platform.view.productcommon.model.UIProductDetail

class ProductDetailToWishlistMapperImpl : ProductDetailToWishlistMapper {

    private fun toListingWishlistModel(uiProductDetail: UIProductDetail) =
        AddToWishlistDTO(
            title = uiProductDetail.name,
            priceToPay = uiProductDetail.pricing.priceToPay,
            wishlistItemIds = WishlistItemId.ListingLevel(
                productId = uiProductDetail.id,
                listingId = uiProductDetail.listingId,
                customData = uiProductDetail.customData
            )
        )

    private fun toProductWishlistModel(uiProductDetail: UIProductDetail) =
        AddToWishlistDTO(
            title = uiProductDetail.name,
            priceToPay = uiProductDetail.pricing.priceToPay,
            wishlistItemIds = WishlistItemId.ProductLevel(
                productId = uiProductDetail.id,
                customData = uiProductDetail.customData
            )
        )

    /**
     * Without a variantId no VARIANT-level id can be built, so the caller gets null; the other two
     * builders always return a DTO.
     */
    private fun toVariantWishlistModel(uiProductDetail: UIProductDetail): AddToWishlistDTO? {
        if (uiProductDetail.variantId == null) {
            // cannot add to wishlist
            return null
        }

        // The null check above lets variantId pass as a non-null value here.
        return AddToWishlistDTO(
            title = uiProductDetail.name,
            priceToPay = uiProductDetail.pricing.priceToPay,
            wishlistItemIds = WishlistItemId.VariantLevel(
                productId = uiProductDetail.id,
                listingId = uiProductDetail.listingId,
                variantId = uiProductDetail.variantId,
                customData = uiProductDetail.customData
            )
        )
    }

    /**
     * There is no else branch, so this compiles only while the three cases cover every
     * WishlistLevel value, and the VARIANT branch makes the inferred return type nullable.
     */
    override fun toWishlistModel(uiProductDetail: UIProductDetail, wishlistLevel: WishlistLevel) =
        when (wishlistLevel) {
            WishlistLevel.PRODUCT -> toProductWishlistModel(uiProductDetail)
            WishlistLevel.LISTING -> toListingWishlistModel(uiProductDetail)
            WishlistLevel.VARIANT -> toVariantWishlistModel(uiProductDetail)
        }
}
