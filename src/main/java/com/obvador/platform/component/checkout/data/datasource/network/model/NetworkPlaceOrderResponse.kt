/*
 * Holds an id, price totals and custom data read from JSON; unlike the order models, customData
 * here declares non-null map values.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class NetworkPlaceOrderResponse(
    val id: String?,
    val subtotalPrice: Float?,
    val totalPrice: Float?,
    val deliveryCost: Float?,
    val tax: Float?,
    val customData: Map<String, Any>?
)
