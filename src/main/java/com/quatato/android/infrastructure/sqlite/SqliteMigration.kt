package com.quatato.android.infrastructure.sqlite

import android.database.sqlite.SQLiteDatabase
import com.quatato.android.domain.monads.Either

/**
 * One step of the database's schema from a version to the next.
 */
interface SqliteMigration {
    fun fromVersion(): Int

    fun toVersion(): Int

    fun migrate(database: SQLiteDatabase): Either<Exception, Boolean>
}
