/*
 * Holds one order line as it appears in the JSON payload. All fields are nullable, so an item can
 * lack an identifier, a price or a quantity.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkWebCheckoutOrderItem(
    val productId: String?,
    val externalID: String?,
    val productTitle: String?,
    val sku: String?,
    val price: Float?,
    val specialPrice: Float?,
    val quantity: Int?,
    val customData: Map<String, Any>?
)
