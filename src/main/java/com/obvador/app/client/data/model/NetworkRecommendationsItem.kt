package com.obvador.app.client.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A class that represents a Recommendations Item
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkRecommendationsItem(
    val variantId: String?,
    val productId: String?,
    val slotId: String?
)
