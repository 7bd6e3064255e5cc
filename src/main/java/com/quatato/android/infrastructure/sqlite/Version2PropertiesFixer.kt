package com.quatato.android.infrastructure.sqlite

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.quatato.android.infrastructure.features.interactions.offline.OfflineSchema

/**
 * Version 2 kept properties without the site and host they were made for: they get the current
 * ones.
 */
internal class Version2PropertiesFixer {
    fun fix(database: SQLiteDatabase, siteKey: String, endpointUrl: String) {
        val values = ContentValues().apply {
            put(OfflineSchema.SITE_KEY, siteKey)
            put(OfflineSchema.THINSTANCE, endpointUrl)
        }
        database.update(OfflineSchema.TABLE, values, "${OfflineSchema.SITE_KEY} IS NULL", null)
    }
}
