package com.obvador.app.client.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A class that represents a Recommended Size
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkRecommendedSize(
    val isEligible: Boolean?,
    val sessionId: String?,
    val urlVfr: String?,
    val urlSizeChart: String?,
    val size: String?
)
