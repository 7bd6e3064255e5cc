/*
 * Turns a screen row into a product card. It trims images to the first one unless multiple images
 * are enabled, and keeps only the first badge. The more-variants hint is hidden whenever the form
 * picker is shown.
 */
package com.obvador.platform.view.product.list.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.product.list.model.ProductListItem

class PoqUiListingToProductCardMapper(
    private val showMultipleImages: Boolean,
    private val showFormPicker: Boolean
) : Mapper<ProductCard, ProductListItem.UiListing> {

    /**
     * An empty list is returned as is, since subList(0, 1) would throw on it. Three images with
     * the flag off give just the first one.
     */
    private fun getDisplayImages(origin: ProductListItem.UiListing) = if (showMultipleImages || origin.images.isEmpty()) {
        origin.images
    } else {
        origin.images.subList(0, 1)
    }

    override fun map(origin: ProductListItem.UiListing): ProductCard {
        return ProductCard(
            productId = origin.productId,
            listingId = origin.listingId,
            images = getDisplayImages(origin),
            brand = origin.brand,
            name = origin.name,
            pricing = origin.pricing,
            badge = origin.badges.getOrNull(0),
            isThereMoreVariantGroups = !showFormPicker && origin.isThereMoreVariantGroups,
            customData = origin.customData,
        )
    }
}
