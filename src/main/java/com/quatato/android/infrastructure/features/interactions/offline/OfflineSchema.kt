/*
 * Column names for the offline interactions table and the SQL that creates it. The SQLite store
 * builds all of its queries from these constants.
 */
package com.quatato.android.infrastructure.features.interactions.offline

/**
 * The table the offline interactions are kept in.
 */
object OfflineSchema {
    const val TABLE = "offline_interactions"
    const val ID = "id"
    const val SITE_KEY = "site_key"
    const val THINSTANCE = "thinstance"
    const val TOUCHPOINT = "touchpoint"
    const val URI = "uri"
    const val PROPERTIES = "properties"
    const val TYPE = "type"
    const val TIMESTAMP = "timestamp"

    /**
     * IF NOT EXISTS leaves an existing table as it is, so changing a column here does not change a
     * table already created on a device.
     */
    fun schemaStatements(): List<String> = listOf(
        "CREATE TABLE IF NOT EXISTS $TABLE (" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT, $SITE_KEY TEXT, $THINSTANCE TEXT, $TOUCHPOINT TEXT, " +
            "$URI TEXT NOT NULL, $PROPERTIES TEXT, $TYPE TEXT NOT NULL, $TIMESTAMP INTEGER NOT NULL)"
    )
}
