/*
 * Provides the two Room migrations that take the wishlist schema from version 1 to 3. Each
 * rebuilds the table because SQLite cannot change keys in place, and Room chains them by their
 * start and end versions.
 */
package com.obvador.platform.component.wishlist.data.datasource.local.room.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migrations of the wishlist database from version 1 up to version 3.
 */
internal class WishlistMigrations : MigrationProvider {

    private fun migration1To2(): Migration? {
        return Migration1To2()
    }

    private fun migration2To3(): Migration? {
        return Migration2To3()
    }

    /**
     * A new array is built on each read, and Room matches the entries by version, not by position.
     */
    override val migrations: Array<Migration?>
        get() = arrayOf(
            migration1To2(),
            migration2To3()
        )

    private class Migration1To2 : Migration(1, 2) {

        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE wishlist_new (platform_product_id TEXT NOT NULL, " +
                        "client_product_id TEXT NOT NULL, PRIMARY KEY(client_product_id))"
            )
            // Rows are copied before the old table is dropped; otherwise they would be lost.
            database.execSQL(
                "INSERT INTO wishlist_new (client_product_id, platform_product_id) " +
                        "SELECT client_product_id, platform_product_id FROM wishlist"
            )
            // Dropping the old table first frees the wishlist name so the rebuilt table can take
            // it.
            database.execSQL("DROP TABLE wishlist")
            database.execSQL("ALTER TABLE wishlist_new RENAME TO wishlist")
        }
    }

    private class Migration2To3 : Migration(2, 3) {

        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE wishlist_new (product_id TEXT NOT NULL, " +
                        "listing_id TEXT NOT NULL, PRIMARY KEY(listing_id))"
            )
            // Columns are renamed by position: client_product_id becomes listing_id and
            // platform_product_id becomes product_id, so the key values stay the same.
            database.execSQL(
                "INSERT INTO wishlist_new (listing_id, product_id) " +
                        "SELECT client_product_id, platform_product_id FROM wishlist"
            )
            database.execSQL("DROP TABLE wishlist")
            database.execSQL("ALTER TABLE wishlist_new RENAME TO wishlist")
        }
    }
}
