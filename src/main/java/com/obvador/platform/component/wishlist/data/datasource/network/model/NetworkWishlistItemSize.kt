/*
 * Holds one size entry of a wishlist item, with every field nullable. productId is carried as
 * productID under both Gson and Moshi, and @Keep keeps the class through code shrinking.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkWishlistItemSize(
    val id: Int?,
    val isLowOnStock: Boolean?,
    val quantity: Int?,
    @SerializedName("productID")
    @Json(name = "productID")
    val productId: Int?,
    val size: String?,
    val sku: String?,
    val price: Float?,
    val specialPrice: Float?,
    val title: String?
)
