package com.obvador.platform.component.checkout.data.datasource.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Represents the network structure of a resource to send item to the cart
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkAddToCartRequest(
    val variantId: String,
    val quantity: Int,
    val customData: Map<String, Any>?
)
