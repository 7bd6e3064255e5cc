/*
 * Supplies Koin with the WishlistLocalDataSource, implemented by RoomWishlistStorage over one
 * scope dependency.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.platform.component.wishlist.data.datasource.local.room.RoomWishlistStorage
import com.obvador.platform.component.wishlist.data.datasource.local.storage.WishlistLocalDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to provide [RoomWishlistStorage]
 */
internal object WishlistStorageFactory : (Scope, ParametersHolder) -> WishlistLocalDataSource {
    /**
     * The storage's single dependency is resolved by type, so exactly one matching definition must
     * be registered in the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WishlistLocalDataSource =
        RoomWishlistStorage(scope.get())
}
