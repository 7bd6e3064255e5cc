/*
 * Maps a network identifier record to the most specific WishlistItemId level that it supports, and
 * runs any custom data through the injected mapper.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import java.util.UUID

class NetworkWishlistItemIdsToDomainMapper(private val customDataMapper: Mapper<Any?, Map<String, Any>>) : Mapper<WishlistItemId, NetworkWishlistItemIds?> {
    override fun map(origin: NetworkWishlistItemIds?): WishlistItemId {
        val id = origin?.productId
        val listingId = origin?.listingId
        val variantId = origin?.variantId
        val data = origin?.customData
        // The branches go from most to least specific. A variantId wins even when productId or
        // listingId is null, and those nulls are passed on; for example, listingId L1 with no
        // variantId gives ListingLevel.
        return when {
            variantId != null -> WishlistItemId.VariantLevel(id, listingId, variantId, data?.let { customDataMapper.map(it) })
            listingId != null -> WishlistItemId.ListingLevel(id, listingId, data?.let { customDataMapper.map(it) })
            id != null -> WishlistItemId.ProductLevel(
                productId = id,
                customData = data?.let { customDataMapper.map(it) }
            )

            else -> WishlistItemId.ProductLevel(UUID.randomUUID().toString(), customData = null)
        }
    }
}
