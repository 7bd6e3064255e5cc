package com.obvador.platform.favouriteview.mapper

import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.favouriteview.model.FavouriteItem

/**
 * Converts product details into a FavouriteItem, reducing pricing to a single nullable price to
 * pay.
 */
interface FavouriteItemMapper {
    /**
     * Maps the given product details to [FavouriteItem].
     *
     * @param productId the product identifier.
     * @param listingId the product listing identifier.
     * @param title the product title.
     * @param pricing the product pricing.
     *
     * @return [FavouriteItem].
     */
    fun map(productId: String, listingId: String, title: String, pricing: Price): FavouriteItem
}
