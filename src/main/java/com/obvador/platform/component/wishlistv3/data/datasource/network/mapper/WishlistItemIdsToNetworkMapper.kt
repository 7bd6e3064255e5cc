/*
 * Turns each WishlistItemId level back into a network identifier record, the reverse of
 * NetworkWishlistItemIdsToDomainMapper. It fills only the id fields that level carries and leaves
 * the others null, and it converts custom data with the injected mapper.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId

class WishlistItemIdsToNetworkMapper(private val customAnyToMapMapper: Mapper<Map<String, Any>, Any>) : Mapper<NetworkWishlistItemIds, WishlistItemId> {

    override fun map(origin: WishlistItemId): NetworkWishlistItemIds {
        // The when has no else branch, so adding a WishlistItemId subtype stops this from
        // compiling until the new type is handled here.
        return when (origin) {
            is WishlistItemId.ProductLevel -> mapProductItem(origin)
            is WishlistItemId.ListingLevel -> mapListingItem(origin)
            is WishlistItemId.VariantLevel -> mapVariantItem(origin)
        }
    }

    /**
     * Arguments follow the NetworkWishlistItemIds constructor: product, listing, variant, then a
     * fourth field that every level leaves null, then custom data.
     */
    private fun mapProductItem(origin: WishlistItemId.ProductLevel) = NetworkWishlistItemIds(
        origin.productId,
        null,
        null,
        null,
        origin.customData?.let { customAnyToMapMapper.map(it) }
    )

    /**
     * A listing-level productId may be null and is passed on as it is.
     */
    private fun mapListingItem(origin: WishlistItemId.ListingLevel) = NetworkWishlistItemIds(
        origin.productId,
        origin.listingId,
        null,
        null,
        origin.customData?.let { customAnyToMapMapper.map(it) }
    )

    /**
     * Custom data is converted back to a map only when present; otherwise it stays null.
     */
    private fun mapVariantItem(origin: WishlistItemId.VariantLevel) = NetworkWishlistItemIds(
        origin.productId,
        origin.listingId,
        origin.variantId,
        null,
        origin.customData?.let { customAnyToMapMapper.map(it) }
    )
}
