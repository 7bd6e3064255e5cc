package com.obvador.platform.component.webcheckout.data.datasource.network.model

import androidx.annotation.Keep
import com.obvador.app.platform.data.network.api.models.NetworkCookie
import com.squareup.moshi.JsonClass

/**
 * The network model of a web checkout.
 *
 * @property order - The web checkout order
 * @property url - The web checkout url
 * @property httpMethod - The web checkout http method
 * @property body - The web checkout body
 * @property cookies - The web checkout cookies
 * @property headers - The web checkout headers
 * @property checkoutSettings - The web checkout settings
 * @property customData - Custom data for the checkout (using Any to adapt to any type of custom information, like
 * numbers, strings, booleans)
 */
@JsonClass(generateAdapter = true)
@Keep
data class NetworkWebCheckout(
    val order: NetworkWebCheckoutOrder?,
    val url: String?,
    val httpMethod: String?,
    val body: String?,
    val cookies: List<NetworkCookie>?,
    val headers: List<NetworkHeader>?,
    val checkoutSettings: NetworkWebCheckoutSettings?,
    val customData: Map<String, Any>?
)
