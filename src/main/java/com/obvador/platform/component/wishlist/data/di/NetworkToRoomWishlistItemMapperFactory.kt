/*
 * Provides NetworkToRoomWishlistItemMapper to Koin as a Mapper<RoomWishlistItem,
 * NetworkWishlistItemIds> with no dependencies. ListOfWishlistItemEntityIdsMapperFactory asks for
 * this type under networkToRoomWishlistItemMapperName.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlist.data.datasource.local.mapper.NetworkToRoomWishlistItemMapper
import com.obvador.platform.component.wishlist.data.datasource.local.room.RoomWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkToRoomWishlistItemMapperFactory :
    (Scope, ParametersHolder) -> Mapper<RoomWishlistItem, NetworkWishlistItemIds> {

    /**
     * Constructs a new mapper on every call, with no scope lookup.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Mapper<RoomWishlistItem, NetworkWishlistItemIds> =
        NetworkToRoomWishlistItemMapper()
}
