/*
 * Provides RoomToNetworkWishlistItemIdsMapper to Koin as the per-item mapper that
 * ListOfRoomToNetworkWishlistItemIdsMapperFactory fetches under
 * roomToNetworkWishlistItemIdsMapperName.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.local.mapper.RoomToNetworkWishlistItemIdsMapper
import com.obvador.platform.component.wishlist.data.datasource.local.room.RoomWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RoomToNetworkWishlistItemIdsMapperFactory :
    (Scope, ParametersHolder) ->
    Mapper<NetworkWishlistItemIds, RoomWishlistItem> {

    /**
     * Needs nothing from the scope and returns a new instance on each call, so any sharing comes
     * from the Koin registration.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Mapper<NetworkWishlistItemIds, RoomWishlistItem> =
        RoomToNetworkWishlistItemIdsMapper()
}
