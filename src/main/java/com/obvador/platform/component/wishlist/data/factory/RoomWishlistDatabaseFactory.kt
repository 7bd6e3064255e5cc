/*
 * Builds the Room-backed wishlist database from the application context under the fixed name
 * "wishlistDB", registering the migrations supplied by the injected MigrationProvider.
 */
package com.obvador.platform.component.wishlist.data.factory

import android.app.Application
import androidx.room.Room
import com.obvador.platform.component.wishlist.data.datasource.local.room.database.MigrationProvider
import com.obvador.platform.component.wishlist.data.datasource.local.room.database.WishlistDatabase

/**
 * Room implementation of WishlistDatabaseFactory.
 *
 */
internal class RoomWishlistDatabaseFactory(
    private val application: Application,
    private val roomMigrations: MigrationProvider
) : WishlistDatabaseFactory {

    /**
     * Each call builds a new database instance; requireNoNulls throws IllegalArgumentException if
     * the migration array contains a null.
     */
    override fun create(): WishlistDatabase =
        Room.databaseBuilder(
            application.applicationContext,
            WishlistDatabase::class.java,
            "wishlistDB"
        )
            .addMigrations(*roomMigrations.migrations.requireNoNulls())
            .build()
}
