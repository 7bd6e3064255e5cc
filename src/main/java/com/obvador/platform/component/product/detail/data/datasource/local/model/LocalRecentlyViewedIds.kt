package com.obvador.platform.component.product.detail.data.datasource.local.model

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * timestamp defaults to local time at construction, to the second, without a zone.
 */
data class LocalRecentlyViewedIds(
    val listingId: String,
    val id: String,
    val appIdentifier: String,

    val timestamp: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(
        Calendar.getInstance().time)
)
