/*
 * Supplies Koin with a list mapper between lists of RoomWishlistItem and NetworkWishlistItemIds by
 * wrapping a per-item mapper in SafeListMapper. The per-item type, Mapper<RoomWishlistItem,
 * NetworkWishlistItemIds>, is the one NetworkToRoomWishlistItemMapperFactory returns.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.platform.component.wishlist.data.datasource.local.room.RoomWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ListOfWishlistItemEntityIdsMapperFactory :
    (Scope, ParametersHolder) ->
    ListMapper2<List<RoomWishlistItem>, List<NetworkWishlistItemIds>> {

    /**
     * The item mapper is looked up under networkToRoomWishlistItemMapperName, and a fresh
     * SafeListMapper is made on every call.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ListMapper2<List<RoomWishlistItem>, List<NetworkWishlistItemIds>> =
        SafeListMapper(
            scope.get<Mapper<RoomWishlistItem, NetworkWishlistItemIds>>(
                qualifier = named(networkToRoomWishlistItemMapperName)
            )
        )
}
