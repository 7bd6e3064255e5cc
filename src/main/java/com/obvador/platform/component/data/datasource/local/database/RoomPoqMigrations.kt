/*
 * Supplies the Room migrations registered when the database is built.
 */
package com.obvador.platform.component.data.datasource.local.database

import androidx.room.migration.Migration

interface RoomPoqMigrations {
    fun getMigrations(): Array<Migration>
}
