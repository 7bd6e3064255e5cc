/*
 * One search listing; listingId is read from the JSON key id, while productId, name and customData
 * use their property names as keys.
 */
package com.obvador.platform.component.barcode.data.datasource.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkProductDetailIds(
    @SerializedName("id")
    @Json(name = "id")
    val listingId: String?,
    val productId: String?,
    val name: String?,
    val customData: Map<String, Any>?
)
