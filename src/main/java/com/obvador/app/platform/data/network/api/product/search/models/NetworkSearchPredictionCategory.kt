package com.obvador.app.platform.data.network.api.product.search.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**
 * A predicted category and the chain of its parents.
 */
@Keep
data class NetworkSearchPredictionCategory(
    val id: String?,
    val title: String?,
    @SerializedName("deeplinkURL") @Json(name = "deeplinkURL") val deeplinkUrl: String?,
    val parent: NetworkSearchPredictionCategory?
)
