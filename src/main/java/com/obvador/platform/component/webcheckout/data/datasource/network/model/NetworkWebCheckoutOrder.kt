/*
 * Holds one checkout order as it appears in the JSON payload. Every field is nullable, so partial
 * orders still parse.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkWebCheckoutOrder(
    val currency: String?,
    val items: List<NetworkWebCheckoutOrderItem>?,
    val orderId: Int?,
    val subtotal: Float?,
    val customData: Map<String, Any>?
)
