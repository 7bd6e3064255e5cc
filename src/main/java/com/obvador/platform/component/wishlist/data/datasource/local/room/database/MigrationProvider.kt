/*
 * Supplies the schema migrations to register when the wishlist database is built.
 */
package com.obvador.platform.component.wishlist.data.datasource.local.room.database

import androidx.room.migration.Migration

internal interface MigrationProvider {
    val migrations: Array<Migration?>
}
