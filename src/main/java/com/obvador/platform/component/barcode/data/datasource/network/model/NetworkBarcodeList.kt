/*
 * Shape of the barcode search response body; the JSON key listings maps to productDetailIdsList,
 * which stays null when the key is absent.
 */
package com.obvador.platform.component.barcode.data.datasource.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkBarcodeList(
    @SerializedName("listings")
    @Json(name = "listings")
    val productDetailIdsList: List<NetworkProductDetailIds>?
)
