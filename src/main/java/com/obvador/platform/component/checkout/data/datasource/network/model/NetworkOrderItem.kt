/*
 * Holds one order line as read from or written to JSON; every property is nullable, so absent keys
 * and JSON nulls become null.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class NetworkOrderItem(
    val productId: String?,
    val sku: String?,
    val name: String?,
    val quantity: Int?,
    val isInStock: Boolean?,
    val cataloguePrice: Float?,
    val priceAfterCartDiscount: Float?,
    val customData: Map<String, Any?>?
)
