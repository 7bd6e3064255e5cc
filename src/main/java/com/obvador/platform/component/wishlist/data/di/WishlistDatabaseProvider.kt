/*
 * Supplies Koin with the WishlistDatabase by asking the registered WishlistDatabaseFactory to
 * create it.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.platform.component.wishlist.data.datasource.local.room.database.WishlistDatabase
import com.obvador.platform.component.wishlist.data.factory.WishlistDatabaseFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [WishlistDatabase]
 */
internal object WishlistDatabaseProvider :
    (Scope, ParametersHolder) -> WishlistDatabase {

    /**
     * How the database is built, including its context and migrations, is decided by whichever
     * WishlistDatabaseFactory the scope resolves.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WishlistDatabase =
        scope.get<WishlistDatabaseFactory>().create()
}
