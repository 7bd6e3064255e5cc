/*
 * Converts a product listing into the card shown in the URL carousel, using the images from its
 * first variant group and its first badge.
 */
package com.obvador.platform.view.urlproductcarousel.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.component.product.list.domain.model.VariantGroup
import com.obvador.platform.uicomponents.productcard.model.ProductCard

internal class ListingToProductCardMapper : Mapper<ProductCard, Listing> {

    /**
     * Throws if the listing has no variant groups, so map needs at least one.
     */
    private fun Listing.firstVariant(): VariantGroup = variantGroups[0]

    override fun map(origin: Listing): ProductCard {
        val variant = origin.firstVariant()
        val images = variant.images
        // Only the first image is kept, so three images become a one-element list.
        // isThereMoreVariantGroups is true from two groups up.
        return ProductCard(
            productId = origin.productId,
            listingId = origin.id,
            images = if (images.isNotEmpty()) images.subList(0, 1) else images,
            brand = origin.brand,
            name = origin.name,
            pricing = origin.pricing,
            badge = origin.badges.getOrNull(0),
            isThereMoreVariantGroups = origin.variantGroups.size > 1,
            customData = origin.customData
        )
    }
}
