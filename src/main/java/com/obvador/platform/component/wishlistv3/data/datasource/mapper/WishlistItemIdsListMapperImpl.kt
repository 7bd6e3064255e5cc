/*
 * Maps a whole network id list to Room rows by passing each element, in order, to the single-item
 * mapper with one shared app identifier.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.mapper

import com.obvador.platform.component.wishlistv3.data.datasource.local.model.LocalWishlistItemIds
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlistItemIds

internal class WishlistItemIdsListMapperImpl(
    private val networkToLocalWishlistItemIdsMapper: NetworkToLocalWishlistItemIdsMapper
) : WishlistItemIdsListMapper {

    override fun mapToLocalList(
        networkWishlistItemIdsList: List<NetworkWishlistItemIds>,
        appIdentifier: String
    ): List<LocalWishlistItemIds> {

        // An empty input list yields an empty output list.
        return networkWishlistItemIdsList.map { networkToLocalWishlistItemIdsMapper.mapToLocal(it, appIdentifier) }
    }
}
