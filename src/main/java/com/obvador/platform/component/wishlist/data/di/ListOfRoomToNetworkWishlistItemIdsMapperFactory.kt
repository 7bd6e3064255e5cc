/*
 * Supplies Koin with a list mapper between lists of NetworkWishlistItemIds and RoomWishlistItem,
 * built by wrapping a per-item mapper in SafeListMapper. The object keeps no state, so a single
 * instance can serve every resolution.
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

internal object ListOfRoomToNetworkWishlistItemIdsMapperFactory :
    (Scope, ParametersHolder) ->
    ListMapper2<List<NetworkWishlistItemIds>, List<RoomWishlistItem>> {

    /**
     * Each call resolves the per-item mapper registered as roomToNetworkWishlistItemIdsMapperName
     * and returns a new SafeListMapper around it. That named mapper must already be declared in
     * the scope, or the lookup throws.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ListMapper2<List<NetworkWishlistItemIds>, List<RoomWishlistItem>> =
        SafeListMapper(
            scope.get<Mapper<NetworkWishlistItemIds, RoomWishlistItem>>(
                qualifier = named(roomToNetworkWishlistItemIdsMapperName)
            )
        )
}
