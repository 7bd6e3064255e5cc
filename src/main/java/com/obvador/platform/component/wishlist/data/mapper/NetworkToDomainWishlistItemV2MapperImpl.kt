/*
 * Builds a domain WishlistItem from one network item and the ids it was requested with. Most
 * fields come from one chosen variant: the variant whose listing id matches the request, or else
 * the item's default variant. Size list and stock status instead use every variant that shares the
 * resolved listing id. Price lookup reads the current country config on each call, and every
 * missing value becomes an empty string, 0 or false.
 */
package com.obvador.platform.component.wishlist.data.mapper

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2Variant
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.component.wishlist.domain.model.WishlistItemPrice
import com.obvador.platform.component.wishlist.domain.model.WishlistItemSize

@Suppress("TooManyFunctions")
internal class NetworkToDomainWishlistItemV2MapperImpl(
    private val getCurrentCountryConfig: GetCountryConfig,
    private val networkVariantToWishlistItemSizeListMapper: ListMapper2<List<WishlistItemSize>, List<NetworkWishlistItemV2Variant>>
) : NetworkToDomainWishlistItemV2Mapper {

    override fun map(
        networkWishlistItemV2: NetworkWishlistItemV2,
        networkWishlistItemIds: NetworkWishlistItemIds
    ): WishlistItem {
        return WishlistItem(
            platformProductId = networkWishlistItemV2.id?.hashCode()?.toString() ?: "0",
            clientProductId = networkWishlistItemV2.resolveListingId(networkWishlistItemIds),
            productId = networkWishlistItemV2.id ?: "",
            listingId = networkWishlistItemV2.resolveListingId(networkWishlistItemIds),
            brand = networkWishlistItemV2.details?.brand ?: "",
            title = networkWishlistItemV2.findVariant(networkWishlistItemIds)?.name ?: "",
            thumbnail = networkWishlistItemV2.findVariant(networkWishlistItemIds)?.images?.default?.getOrNull(0)
                ?: "",
            price = networkWishlistItemV2.resolvePrice(networkWishlistItemIds),
            isInStock = networkWishlistItemV2.isAvailable(networkWishlistItemIds),
            relatedProductIDs = emptyList(),
            relatedExternalProductIDs = emptyList(),
            sizeList = networkVariantToWishlistItemSizeListMapper.map(
                networkWishlistItemV2.findMatchingVariants(networkWishlistItemIds)
            )
        )
    }

    // Variant matching the requested listing id, falling back to the default variant.
    private fun NetworkWishlistItemV2.findVariant(networkWishlistItemIds: NetworkWishlistItemIds): NetworkWishlistItemV2Variant? {
        // A null requested listingId also matches a variant whose listingId is null, because the
        // comparison is plain equality.
        return variants?.toList()
            ?.map { it.second }
            ?.find { networkWishlistItemIds.listingId == it.listingId }
            ?: variants?.get(meta?.defaultVariantId)
    }

    private fun NetworkWishlistItemV2.findMatchingVariants(networkWishlistItemIds: NetworkWishlistItemIds): List<NetworkWishlistItemV2Variant> {
        // Uses the resolved id, so with no requested listingId it matches variants sharing the
        // fallback variant's listing id; several variants can match.
        val listingId = resolveListingId(networkWishlistItemIds)
        return variants?.toList()
            ?.map { it.second }
            ?.filter { variant -> variant.listingId == listingId }
            ?: emptyList()
    }

    private fun NetworkWishlistItemV2.resolvePrice(networkWishlistItemIds: NetworkWishlistItemIds): WishlistItemPrice {
        // Picks the price entry for the current country's code, as the variant sizes do. With no
        // variant or no entry for that country, both amounts are 0.0.
        val adjustedPrice = findVariant(networkWishlistItemIds)?.prices?.get(
            getCurrentCountryConfig().countryCode
        )
        // With was 50 and now 40, price is 50 and specialPrice 40; with only now 40, both are 40.
        return WishlistItemPrice(
            price = adjustedPrice?.was ?: adjustedPrice?.now ?: 0.0f,
            specialPrice = adjustedPrice?.now ?: 0.0f
        )
    }

    private fun NetworkWishlistItemV2.isAvailable(networkWishlistItemIds: NetworkWishlistItemIds): Boolean {
        // True if any matching variant reports available stock; no matching variants, or a null
        // stock, counts as not in stock.
        return findMatchingVariants(networkWishlistItemIds)
            .map { it.stock?.available ?: false }
            .find { it } != null
    }

    private fun NetworkWishlistItemV2.resolveListingId(networkWishlistItemIds: NetworkWishlistItemIds): String {
        // A requested listingId is returned as is, even when no variant carries it.
        return networkWishlistItemIds.listingId ?: this.findVariant(networkWishlistItemIds)?.listingId.orEmpty()
    }
}
