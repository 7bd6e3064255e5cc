/*
 * Creates and upgrades the app's SQLite database through Android's open-helper callbacks, using
 * the schema statements and migrations given to the constructor. onCreate runs every schema
 * statement in one transaction. onUpgrade first repairs stored properties when coming from version
 * 2, then runs the migrations for the old-to-new range in ascending order inside a single
 * transaction. Both callbacks report outcomes through the logger and catch exceptions instead of
 * letting them propagate.
 */
package com.quatato.android.infrastructure.sqlite

import com.quatato.sdk.state.state
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.quatato.ServiceLocator
import com.quatato.android.domain.monads.Either
import com.quatato.android.domain.systemcodes.SystemCodes
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.Logger

/**
 *   Quatato SQLite Open Helper class.
 */
internal class QuatatoSqliteOpenHelper(
    context: Context,
    name: String?,
    version: Int,
    private val schemaStatements: List<String>,
    private val sqliteMigrations: List<SqliteMigration>,
    private val logger: Logger
) : SQLiteOpenHelper(context, name, null, version) {

    companion object

    /**
     * Fixes the properties stored by version 2 of the database.
     */
    private fun fixVersion2Properties(database: SQLiteDatabase) {

        logger.debug(message = SystemCodes.ATTEMPT_VERSION_2_PROPERTIES_FIX_START)

        // The site key and endpoint URL are read from the state held by the service locator, so
        // that state must be available whenever an upgrade from version 2 runs.
        val state = ServiceLocator.getStateHolder().state

        val siteKey = com.quatato.android.infrastructure.configuration.siteKey.invoke(state)
        val endpointUrl = com.quatato.android.infrastructure.configuration.endpointUrl.invoke(state)

        // The fix runs in its own transaction, which ends before any migration starts.
        database.transaction {
            Version2PropertiesFixer().fix(database, siteKey, endpointUrl)
        }

        logger.debug(message = SystemCodes.ATTEMPT_VERSION_2_PROPERTIES_FIX_STOP)
    }

    override fun onCreate(database: SQLiteDatabase?) {
        try {
            if (database != null) {
                logger.debug(message = SystemCodes.CREATE_SQLITE_QUATATO_DB)
                // All schema statements share one transaction, so a failing statement rolls back
                // the earlier ones and the error arrives as Left instead of being thrown.
                val result = database.transaction { db ->
                    schemaStatements.forEach {
                        db.execSQL(it)
                    }
                }
                when (result) {
                    is Either.Left -> logger.log(systemCode = SystemCodes.SQLITE_QUATATO_DB_ONCREATE_ERROR, throwable = result.left)
                    is Either.Right -> logger.debug(message = SystemCodes.CREATE_COMPLETE_SQLITE_QUATATO_DB)
                }
            } else {
                logger.debug(message = SystemCodes.NULL_SQLITE_QUATATO_DB_ONCREATE)
            }
        } catch (e: Exception) {
            // Catches failures outside the transaction wrapper, such as in logging, so they are
            // logged instead of propagating.
            logger.log(systemCode = SystemCodes.SQLITE_QUATATO_DB_ONCREATE_ERROR, throwable = e)
        }
    }

    override fun onUpgrade(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        try {
            if (database == null) {
                logger.debug(message = SystemCodes.NULL_SQLITE_QUATATO_DB_UPGRADE)
            } else {
                //fix any properties related to prior versions
                if (oldVersion == 2) {
                    // Runs before the migrations, so they see the repaired properties.
                    fixVersion2Properties(database)
                }

                val startVersion = oldVersion

                val endVersion = newVersion

                //Collect and sort the migrations such that only those
                //needed to bring us from the old version to the current/latest
                //are collected.

                val neededMigrations = sqliteMigrations
                    .filter { it.fromVersion() >= startVersion && it.toVersion() <= endVersion }
                    .sortedBy { it.fromVersion() }

                // The number of selected migrations must equal the number of version steps. For
                // example, upgrading from 3 to 5 needs exactly two, such as 3 to 4 and 4 to 5; any
                // other count means nothing is migrated.
                if (endVersion - startVersion == neededMigrations.size) {
                    logger.log(SystemCodes.MIGRATE_DATABASE_START, null, startVersion, endVersion)

                    //We found exactly the migrations we want to run.
                    val result = database.transaction { db ->
                        neededMigrations.forEach { migration ->
                            when (val migrationResult = migration.migrate(db)) {
                                is Either.Left -> throw migrationResult.left
                                is Either.Right -> if (!migrationResult.right) {
                                    // Throwing here, like rethrowing a Left above, skips
                                    // setTransactionSuccessful, so every migration already applied
                                    // in this upgrade is rolled back.
                                    throw MigrationFailedException(SystemCodes.MIGRATION_STRATEGY_FAILURE)
                                }
                            }
                        }
                    }
                    when (result) {
                        is Either.Left -> logger.log(systemCode = SystemCodes.MIGRATION_STRATEGY_FAILURE, throwable = result.left)
                        is Either.Right -> logger.log(SystemCodes.MIGRATE_DATABASE_STOP, null, startVersion, endVersion)
                    }
                } else {
                    //The migrations found don't cover the upgrade; leave the database as it is.
                    logger.debug(message = SystemCodes.UNANTICIPATED_MIGRATION_STRATEGIES_FOUND)
                }
            }
        } catch (e: Exception) {
            // Any exception escaping the steps above is only logged, so the upgrade call returns
            // normally.
            logger.error(throwable = e)
        }
    }

    /**
     * Generic exception for any unrecoverable migration that occurs throughout the migrate
     * process.
     */
    private class MigrationFailedException(systemCode: LogEvent) :
        RuntimeException(systemCode.message)
}
