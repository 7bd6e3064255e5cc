/*
 * Provides WishlistLocalStorage as a RoomWishlistLocalStorage that wraps the WishlistItemIdsDao
 * taken from the Koin scope.
 */
package com.obvador.platform.component.wishlistv3.data.di

import com.obvador.platform.component.wishlistv3.data.datasource.local.dao.WishlistItemIdsDao
import com.obvador.platform.component.wishlistv3.data.datasource.local.localstorage.RoomWishlistLocalStorage
import com.obvador.platform.component.wishlistv3.data.datasource.local.localstorage.WishlistLocalStorage
import org.koin.core.scope.Scope

internal object LocalStorageDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, WishlistLocalStorage> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): WishlistLocalStorage {
        // The DAO is looked up by type alone, with no qualifier. An unqualified WishlistItemIdsDao
        // must therefore be resolvable in this scope, or Koin throws on resolution.
        return RoomWishlistLocalStorage(scope.get<WishlistItemIdsDao>())
    }
}
