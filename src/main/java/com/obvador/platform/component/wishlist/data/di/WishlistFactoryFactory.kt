/*
 * Supplies Koin with a RoomWishlistDatabaseFactory, the WishlistDatabaseFactory that
 * WishlistDatabaseProvider later calls.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.platform.component.wishlist.data.factory.RoomWishlistDatabaseFactory
import com.obvador.platform.component.wishlist.data.factory.WishlistDatabaseFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [WishlistDatabaseFactory]
 */
internal object WishlistFactoryFactory :
    (Scope, ParametersHolder) -> WishlistDatabaseFactory {

    /**
     * androidApplication() throws unless Koin was started with an Android context. The second
     * argument is resolved by type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WishlistDatabaseFactory =
        RoomWishlistDatabaseFactory(scope.androidApplication(), scope.get())
}
