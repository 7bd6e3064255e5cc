package com.obvador.platform.component.wishlist.data.mapper

import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2
import com.obvador.platform.component.wishlist.domain.model.WishlistItem

/**
 * Implementation of [NetworkToDomainWishlistItemV2ListMapper] that maps lists
 * of network wishlist items V2 and network wishlist items IDs to a list of domain wishlist items.
 *
 */
internal class NetworkToDomainWishlistItemV2ListMapperImpl(
    private val networkToDomainWishlistItemV2Mapper: NetworkToDomainWishlistItemV2Mapper
) : NetworkToDomainWishlistItemV2ListMapper {

    /**
     * Output length is at most the ids list size. An ids entry with no matching V2 item is
     * dropped. Duplicate productIds map the same V2 item once per entry. Each lookup scans the
     * whole V2 list.
     */
    override fun mapAll(
        networkWishlistItemV2List: List<NetworkWishlistItemV2>,
        networkWishlistIdsList: List<NetworkWishlistItemIds>
    ): List<WishlistItem> =
        networkWishlistIdsList.mapNotNull { idsItem ->
            val itemV2 = networkWishlistItemV2List.find { it.id == idsItem.productId }
            itemV2?.let { networkToDomainWishlistItemV2Mapper.map(itemV2, idsItem) }
        }
}
