/*
 * Room entity for one recently viewed product, keyed by listing and app identifier.
 */
package com.obvador.platform.component.product.detail.data.datasource.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The composite key allows one row per listing per app identifier; timestamp defaults to creation
 * time as text, which the DAO sorts on.
 */
@Entity(tableName = "recentlyViewedProducts", primaryKeys = ["listing_id", "app_identifier"])
data class LocalRecentlyViewedIds(
    @ColumnInfo(name = "listing_id") val listingId: String,
    val id: String,
    @ColumnInfo(name = "app_identifier") val appIdentifier: String,

    val timestamp: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(
        Calendar.getInstance().time)
)
