/*
 * Supplies Koin with a WishlistItemFactory, implemented by RoomWishlistItemFactory.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.platform.component.wishlist.data.datasource.local.room.factory.RoomWishlistItemFactory
import com.obvador.platform.component.wishlist.data.datasource.local.room.factory.WishlistItemFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to provide [WishlistItemFactory]
 */
internal object WishlistRoomFactory : (Scope, ParametersHolder) -> WishlistItemFactory {
    /**
     * The factory needs nothing from the scope or the parameters, so each call simply constructs a
     * new instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WishlistItemFactory =
        RoomWishlistItemFactory()
}
