/*
 * Carries four required strings, for the PayPal order, the transaction and the shipping method,
 * plus two optional addresses and an optional customData map.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class NetworkPlacePayPalOrderRequest(
    val payPalOrderId: String,
    val transactionId: String,
    val transactionStatus: String,
    val selectedShippingMethodId: String,
    val billingAddress: NetworkAddress?,
    val shippingAddress: NetworkAddress?,
    val customData: Map<String, Any>?,
)
