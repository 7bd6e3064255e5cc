/*
 * Upgrades the on-device schema one step at a time from version 1 to 8. Room chains the steps by
 * their start and end versions, so a database at version 5 runs 5 to 6, 6 to 7 and 7 to 8 in turn.
 * Steps either create a table, rebuild one (create a _new table, copy rows, drop the old table,
 * rename), or drop and recreate one. Only the 1 to 2 step reads the injected country config
 * memory.
 */
package com.obvador.platform.component.data.datasource.local.database

import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.obvador.app.platform.data.storage.CountryConfigMemory

internal class RoomPoqMigrationsImpl(
    private val countryConfigMemory: CountryConfigMemory
) : RoomPoqMigrations {

    /**
     * Room picks steps by each Migration's version pair, not by array order. A gap in the chain
     * leaves no path, and the factory then falls back to a destructive reset.
     */
    override fun getMigrations(): Array<Migration> {
        return arrayOf(
            migration1To2(),
            migration2To3(),
            migration3To4(),
            migration4To5(),
            migration5To6(),
            migration6To7(),
            migration7To8()
        )
    }

    private fun migration1To2(): Migration {
        return object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val tableName = "recentlyViewedProducts"
                val newTableName = "${tableName}_new"

                // The new table keys rows by listing_id and app_identifier and has no
                // country_code, so a listing is stored once per app identifier.
                database.execSQL(
                    "CREATE TABLE $newTableName (listing_id TEXT NOT NULL, id TEXT NOT NULL, app_identifier TEXT NOT NULL, timestamp TEXT NOT NULL, PRIMARY KEY(listing_id, app_identifier))"
                )

                // use closes the cursor after every old row has been read, before the old table is
                // dropped.
                database.query("SELECT * FROM $tableName").use { cursor ->
                    while (cursor.moveToNext()) {
                        val contentValues = android.content.ContentValues()
                        contentValues.put("listing_id", cursor.getString(cursor.getColumnIndexOrThrow("listing_id")))
                        contentValues.put("id", cursor.getString(cursor.getColumnIndexOrThrow("id")))
                        // The country_code column is dropped. Its value is mapped to an app identifier
                        // from the in-memory country configs, so those must be loaded before this
                        // runs. Rows whose code matches no config are not carried over.
                        val appIdentifier = appIdentifierFor(cursor) ?: continue
                        contentValues.put("app_identifier", appIdentifier)
                        contentValues.put("timestamp", cursor.getString(cursor.getColumnIndexOrThrow("timestamp")))

                        // CONFLICT_REPLACE collapses old rows that map to the same listing_id and
                        // app_identifier into one. The row read later overwrites the earlier one.
                        database.insert(
                            newTableName, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE, contentValues
                        )
                    }
                }

                // Dropping first frees the name for the rebuilt table.
                database.execSQL("DROP TABLE $tableName")
                database.execSQL("ALTER TABLE $newTableName RENAME TO $tableName")
            }

            // Maps the row's stored country code to the app identifier of the matching country config
            private fun appIdentifierFor(cursor: Cursor): String? {
                val code = cursor.getString(cursor.getColumnIndexOrThrow("country_code"))
                // The match is exact, and the first config with that ISO code supplies the
                // identifier.
                return countryConfigMemory.countryConfigs.firstOrNull { it.countryIsoCode == code }?.appIdentifier
            }
        }
    }

    private fun migration2To3(): Migration {
        return object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS makes this a no-op if a user table already exists. app_identifier
                // alone is the key, so at most one user row is kept per app identifier.
                database.execSQL("CREATE TABLE IF NOT EXISTS `user` (`poq_user_id` TEXT NOT NULL, `app_identifier` TEXT NOT NULL, 'user_name' TEXT, 'encrypted_password' TEXT, 'access_token' TEXT, PRIMARY KEY(`app_identifier`))")
            }
        }
    }

    private fun migration3To4(): Migration {
        return object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE user_new (poq_user_id TEXT NOT NULL, app_identifier TEXT NOT NULL, user_name TEXT, encrypted_password TEXT, encrypted_access_token TEXT, access_token_iv BLOB, encrypted_refresh_token TEXT, refresh_token_iv BLOB, PRIMARY KEY(app_identifier))")
                // Only the identity and password columns are copied. The old access_token is not,
                // so every migrated user starts with null token and IV columns.
                database.execSQL("INSERT INTO user_new (poq_user_id, app_identifier, user_name, encrypted_password) SELECT poq_user_id, app_identifier, user_name, encrypted_password FROM user")
                database.execSQL("DROP TABLE user")
                database.execSQL("ALTER TABLE user_new RENAME TO user")
            }
        }
    }

    private fun migration4To5(): Migration {
        return object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // All four key columns are NOT NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `wishlistItemIds` (`product_id` TEXT NOT NULL, `listing_id` TEXT NOT NULL,`variant_id` TEXT NOT NULL,`app_identifier` TEXT NOT NULL, 'custom_data' TEXT, PRIMARY KEY(`product_id`, `listing_id`,`variant_id`, `app_identifier`))")
            }
        }
    }

    private fun migration5To6(): Migration {
        return object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `storySeen` (`story_id` TEXT NOT NULL, `app_identifier` TEXT NOT NULL,'custom_data' TEXT, PRIMARY KEY(`story_id`, `app_identifier`))")
            }
        }
    }

    private fun migration6To7(): Migration {
        return object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The old wishlist table is dropped without copying, so all saved wishlist rows
                // are lost. The new table keys on id and app_identifier and lets the product,
                // listing and variant ids be null.
                database.execSQL("DROP TABLE wishlistItemIds")
                database.execSQL("CREATE TABLE IF NOT EXISTS `wishlistItemIds` (`id` TEXT NOT NULL,`product_id` TEXT, `listing_id` TEXT,`variant_id` TEXT,`app_identifier` TEXT NOT NULL, 'custom_data' TEXT, PRIMARY KEY(`id`, `app_identifier`))")
            }
        }
    }

    private fun migration7To8(): Migration {
        return object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This repeats the 3 to 4 rebuild and adds a nullable external_id column.
                database.execSQL("CREATE TABLE user_new (poq_user_id TEXT NOT NULL, app_identifier TEXT NOT NULL, user_name TEXT, encrypted_password TEXT, encrypted_access_token TEXT, access_token_iv BLOB, encrypted_refresh_token TEXT, refresh_token_iv BLOB, external_id TEXT, PRIMARY KEY(app_identifier))")
                // Every version 7 column is copied, so migrated users keep their tokens and get a
                // null external_id.
                database.execSQL("INSERT INTO user_new (poq_user_id, app_identifier, user_name, encrypted_password, encrypted_access_token, access_token_iv, encrypted_refresh_token, refresh_token_iv) SELECT poq_user_id, app_identifier, user_name, encrypted_password, encrypted_access_token, access_token_iv, encrypted_refresh_token, refresh_token_iv FROM user")
                database.execSQL("DROP TABLE user")
                database.execSQL("ALTER TABLE user_new RENAME TO user")
            }
        }
    }
}
