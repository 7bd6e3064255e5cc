package com.obvador.app.platform.data.room

import androidx.room.migration.Migration

/**
 * Migration provider interface
 */
interface MigrationProvider {

    /**
     * Get list of migrations for Room
     *
     * @return Array of Migration objects
     */
    fun getMigrations(): Array<Migration>
}
