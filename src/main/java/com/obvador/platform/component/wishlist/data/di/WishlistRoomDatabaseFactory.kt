/*
 * Supplies Koin with the MigrationProvider for the wishlist database, implemented by
 * WishlistMigrations.
 */
package com.obvador.platform.component.wishlist.data.di

import com.obvador.platform.component.wishlist.data.datasource.local.room.database.MigrationProvider
import com.obvador.platform.component.wishlist.data.datasource.local.room.database.WishlistMigrations
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [MigrationProvider]
 */
internal object WishlistRoomDatabaseFactory :
    (Scope, ParametersHolder) -> MigrationProvider {

    /**
     * No dependencies are resolved, so every call creates a new WishlistMigrations.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MigrationProvider =
        WishlistMigrations()
}
