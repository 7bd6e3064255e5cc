package com.quatato.android.infrastructure.sqlite

/**
 * The schema steps to the current version. The schema this build creates is its first, so there
 * are none yet.
 */
object OfflineMigrations {
    @JvmStatic
    fun create(): List<SqliteMigration> = emptyList()
}
