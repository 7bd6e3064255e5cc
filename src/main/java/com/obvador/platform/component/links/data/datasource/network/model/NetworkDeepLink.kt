/*
 * Holds the deep link carried under the JSON key "android", mapped to deepLink for both Gson and
 * Moshi.
 */
package com.obvador.platform.component.links.data.datasource.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkDeepLink(
    @SerializedName("android") @Json(name = "android") val deepLink: String?
)
