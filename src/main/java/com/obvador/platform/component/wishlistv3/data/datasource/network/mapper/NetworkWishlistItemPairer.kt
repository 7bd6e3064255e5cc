/*
 * Joins the saved wishlist ids with the fetched network items, giving one PaginationWishlistItem
 * per id whose item is found, in the order of the ids. Each id is matched on its most specific
 * field only: variantId if set, else listingId, else productId. If several items match, the first
 * one wins. Ids with no match are dropped, so a null item list gives an empty result, while null
 * ids give null.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.mapper

import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItem
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlistItem

class NetworkWishlistItemPairer : NetworkToPaginationWishlistItemListMapper {

    override fun pairItems(
        ids: List<NetworkWishlistItemIds>?,
        networkWishlistItems: List<NetworkWishlistItem>?
    ): List<PaginationWishlistItem>? {
        return ids?.mapNotNull { wishlistItemIds ->
            val item = networkWishlistItems?.find { networkWishlistItem ->
                when {
                    // A set variantId that matches no item drops the entry; there is no fallback
                    // to the listingId or productId.
                    wishlistItemIds.variantId != null -> hasMatchingVariant(wishlistItemIds, networkWishlistItem)

                    wishlistItemIds.listingId != null -> hasMatchingListing(wishlistItemIds, networkWishlistItem)

                    wishlistItemIds.productId != null -> hasMatchingProduct(wishlistItemIds, networkWishlistItem)

                    else -> false

                }
            }
            if (item != null) {
                PaginationWishlistItem(
                    ids = wishlistItemIds,
                    item = item
                )
            } else {
                null
            }
        }
    }

    /**
     * Scans the variant values, comparing each variant's listingId field.
     */
    private fun hasMatchingListing(
        wishlistItemIds: NetworkWishlistItemIds,
        networkWishlistItem: NetworkWishlistItem
    ) = networkWishlistItem.variants?.values?.find { networkWishlistVariant ->
        networkWishlistVariant.listingId == wishlistItemIds.listingId
    } != null

    private fun hasMatchingProduct(
        wishlistItemIds: NetworkWishlistItemIds,
        networkWishlistItem: NetworkWishlistItem
    ) = networkWishlistItem.id == wishlistItemIds.productId

    /**
     * Looks the variant up by its map key, not by the id field inside the variant.
     */
    private fun hasMatchingVariant(
        wishlistItemIds: NetworkWishlistItemIds,
        networkWishlistItem: NetworkWishlistItem
    ) = wishlistItemIds.variantId?.let { id ->
        networkWishlistItem.variants?.get(id)
    } != null

}
