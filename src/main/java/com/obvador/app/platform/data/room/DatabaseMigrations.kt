package com.obvador.app.platform.data.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Inject

/**
 * Class that indicates how manage the migration between database's versions
 */
internal class DatabaseMigrations @Inject constructor() : MigrationProvider {

    /**
     * Migration from version 1 to 2
     * Create new table 'wishlist'
     */
    private fun createWishlistMigration(): Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS keeps this step from failing if the table is already present.
            database.execSQL("CREATE TABLE IF NOT EXISTS `wishlist` (" +
                "`platform_product_id` TEXT NOT NULL, " +
                "`client_product_id` TEXT NOT NULL, " +
                "PRIMARY KEY(`platform_product_id`, `client_product_id`)" +
                ")")
        }
    }

    /**
     * Migration from version 2 to 3
     * Drop existing table 'wishlist'
     */
    private fun dropWishlistMigration(): Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF EXISTS lets databases that never had the table still migrate.
            database.execSQL("DROP TABLE IF EXISTS `wishlist`")
        }
    }

    /**
     * Migration from version 3 to 4
     * Drop existing table 'recent_product'
     */
    private fun dropRecentProductMigration(): Migration = object : Migration(3, 4) {
        // IF EXISTS lets databases that never had the table still migrate.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE IF EXISTS `recent_product`")
        }
    }

    /**
     * Room chains these by start and end version, so a version 1 database runs all three in order
     * to reach 4.
     */
    override fun getMigrations(): Array<Migration> = arrayOf(
        createWishlistMigration(),
        dropWishlistMigration(),
        dropRecentProductMigration(),
    )
}
