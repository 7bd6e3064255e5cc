/*
 * Builds a FavouriteItem from product details, copying ids and title and reducing the Price to one
 * nullable amount.
 */
package com.obvador.platform.favouriteview.mapper

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.favouriteview.model.FavouriteItem

internal class DefaultFavouriteItemMapper : FavouriteItemMapper {
    override fun map(productId: String, listingId: String, title: String, pricing: Price): FavouriteItem {
        // Amount yields priceToPay, special displays their lowest now price, and regular displays
        // their lowest price. Any other Price subtype yields null.
        return FavouriteItem(
            productId,
            listingId,
            title,
            when (pricing) {
                is Price.Amount -> pricing.priceToPay
                is Price.PriceDisplay.SpecialPriceDisplay -> pricing.nowPriceRange.minimum
                is Price.PriceDisplay.RegularPriceDisplay -> pricing.priceRange.minimum
                else -> null
            }
        )
    }
}
