/*
 * Kotlin form of a purchase: total value, transaction id and the cart lines.
 */
package com.obvador.app.client.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkDynamicYieldPurchaseRequest(
    val value: Float,
    val uniqueTransactionId: String,
    val cart: List<NetworkDynamicYieldCartItem>,
)
