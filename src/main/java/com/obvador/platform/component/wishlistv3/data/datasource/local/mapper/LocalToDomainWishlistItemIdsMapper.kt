/*
 * Rebuilds a domain WishlistItemId from a stored row, choosing the level from which id fields are
 * non-null. customData is converted back through the injected mapper only when it is present.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.local.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId

class LocalToDomainWishlistItemIdsMapper(
    private val customDataMapper: @JvmSuppressWildcards Mapper<Any?, Map<String, Any>>
) : Mapper<WishlistItemId, LocalWishlistItemIds> {

    /**
     * The order of the checks decides the result. A row with a variantId is always VariantLevel,
     * even when listingId is also set. Only a row with variantId null and listingId set becomes
     * ListingLevel. Any other row becomes ProductLevel, and a missing productId there is passed on
     * as an empty string.
     */
    override fun map(origin: LocalWishlistItemIds): WishlistItemId =
        when {
            // VariantLevel
            origin.variantId != null ->
                WishlistItemId.VariantLevel(
                    productId = origin.productId,
                    listingId = origin.listingId,
                    variantId = origin.variantId,
                    customData = origin.customData?.let { customDataMapper.map(it) }
                )
            // ListingLevel
            origin.listingId != null ->
                WishlistItemId.ListingLevel(
                    productId = origin.productId,
                    listingId = origin.listingId,
                    customData = origin.customData?.let { customDataMapper.map(it) }
                )
            // ProductLevel
            else ->
                WishlistItemId.ProductLevel(
                    origin.productId ?: "",
                    customData = origin.customData?.let { customDataMapper.map(it) }
                )
        }
}
