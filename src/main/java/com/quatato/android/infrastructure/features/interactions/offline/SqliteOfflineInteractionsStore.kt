/*
 * Implements OfflineInteractionsStore over the single OfflineSchema table. Each operation runs
 * inside nonBlockingTryCatch and returns an Either with an Exception on the left. Properties are
 * stored as a JSON map of strings and type by its enum name, and reading reverses both. Rows saved
 * before configuration have a null touchpoint until updatePlaceholders fills them in, and
 * iterateRequests finds rows by site key and host.
 */
package com.quatato.android.infrastructure.features.interactions.offline

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.monads.Either
import com.quatato.android.domain.monads.nonBlockingTryCatch
import com.quatato.android.infrastructure.features.interactions.offline.OfflineSchema.ID
import com.quatato.android.infrastructure.features.interactions.offline.OfflineSchema.PROPERTIES
import com.quatato.android.infrastructure.features.interactions.offline.OfflineSchema.SITE_KEY
import com.quatato.android.infrastructure.features.interactions.offline.OfflineSchema.TABLE
import com.quatato.android.infrastructure.features.interactions.offline.OfflineSchema.THINSTANCE
import com.quatato.android.infrastructure.features.interactions.offline.OfflineSchema.TIMESTAMP
import com.quatato.android.infrastructure.features.interactions.offline.OfflineSchema.TOUCHPOINT
import com.quatato.android.infrastructure.features.interactions.offline.OfflineSchema.TYPE
import com.quatato.android.infrastructure.features.interactions.offline.OfflineSchema.URI
import com.quatato.android.infrastructure.sqlite.asSequence
import com.quatato.sdk.logging.Logger
import java.net.URI as JavaUri

/**
 * Keeps offline interactions in the SDK's SQLite database. Values always go in as parameters.
 */
class SqliteOfflineInteractionsStore(
    private val database: SQLiteDatabase,
    private val logger: Logger
) : OfflineInteractionsStore {

    /**
     * One Gson instance is used both to write and to read the properties column.
     */
    private val gson = Gson()
    /**
     * The TypeToken keeps the Map<String, String> generic type, so stored JSON reads back as that
     * map.
     */
    private val propertiesType = object : TypeToken<Map<String, String>>() {}.type

    /** Gives the requests saved before the SDK was configured the site, host and touchpoint. */
    override suspend fun updatePlaceholders(siteKey: SiteKey?, thinstance: Thinstance?, touchpoint: JavaUri?): Either<Exception, Int> =
        nonBlockingTryCatch {
            val values = ContentValues().apply {
                put(SITE_KEY, siteKey?.key)
                put(THINSTANCE, thinstance?.uri?.toString())
                put(TOUCHPOINT, touchpoint?.toString())
            }
            // Only rows whose touchpoint is NULL change, and the count of updated rows is
            // returned. A null touchpoint argument writes NULL again, so those rows still match on
            // the next call.
            database.update(TABLE, values, "$TOUCHPOINT IS NULL", null)
        }

    override suspend fun iterateRequests(
        siteKey: SiteKey?,
        thinstance: Thinstance?,
        predicate: (OfflineInteractionEntity) -> Unit
    ): Either<Exception, Int> = nonBlockingTryCatch {
        // A null site key or host becomes an empty string, and SQL = never matches a NULL column,
        // so rows without a site or host are not returned. Rows come in ascending id order. All
        // rows are read and the cursor is closed before predicate runs on each one, and the result
        // is the row count. An unknown type name makes valueOf throw, which fails the whole call
        // before any row is passed on.
        database.query(
            TABLE, null, "$SITE_KEY = ? AND $THINSTANCE = ?",
            arrayOf(siteKey?.key.orEmpty(), thinstance?.uri?.toString().orEmpty()), null, null, "$ID ASC"
        ).use { cursor ->
            cursor.asSequence().map { row ->
                OfflineInteractionEntity(
                    id = row.getLong(row.getColumnIndexOrThrow(ID)),
                    siteKey = row.getString(row.getColumnIndexOrThrow(SITE_KEY)),
                    thinstance = row.getString(row.getColumnIndexOrThrow(THINSTANCE)),
                    touchpoint = row.getString(row.getColumnIndexOrThrow(TOUCHPOINT)),
                    uri = row.getString(row.getColumnIndexOrThrow(URI)),
                    properties = row.getString(row.getColumnIndexOrThrow(PROPERTIES))?.let { gson.fromJson<Map<String, String>>(it, propertiesType) },
                    type = InteractionType.valueOf(row.getString(row.getColumnIndexOrThrow(TYPE))),
                    timestamp = row.getLong(row.getColumnIndexOrThrow(TIMESTAMP))
                )
            }.toList()
        }.onEach(predicate).size
    }

    /**
     * insert returns -1 on failure, so the Boolean is true only when a row was stored; the table
     * assigns the id.
     */
    override suspend fun saveRequest(offlineInteractionEntity: OfflineInteractionEntity): Either<Exception, Boolean> =
        nonBlockingTryCatch {
            val values = ContentValues().apply {
                put(SITE_KEY, offlineInteractionEntity.siteKey)
                put(THINSTANCE, offlineInteractionEntity.thinstance)
                put(TOUCHPOINT, offlineInteractionEntity.touchpoint)
                put(URI, offlineInteractionEntity.uri)
                // Null properties are stored as NULL and read back as null, not as an empty map.
                put(PROPERTIES, offlineInteractionEntity.properties?.let { gson.toJson(it) })
                put(TYPE, offlineInteractionEntity.type.name)
                put(TIMESTAMP, offlineInteractionEntity.timestamp)
            }
            // Compared against -1L because insert returns the new row id as a Long.
            database.insert(TABLE, null, values) != -1L
        }

    /**
     * True only if a row with that id existed and was deleted.
     */
    override suspend fun removeRequest(id: Long): Either<Exception, Boolean> =
        nonBlockingTryCatch { database.delete(TABLE, "$ID = ?", arrayOf(id.toString())) > 0 }

    /**
     * Empties the whole table for every site and host.
     */
    override suspend fun clearRequests(): Either<Exception, Boolean> =
        nonBlockingTryCatch {
            // The deleted count is ignored, so the result is true whenever delete does not throw,
            // even on an empty table.
            database.delete(TABLE, null, null)
            true
        }
}
