package com.obvador.platform.component.webcheckout.domain.model

import com.obvador.platform.model.Cookie

/**
 * [WebCheckout] model containing the information to build the web view checkout component.
 *
 * @property url the checkout URL
 * @property webCheckoutHttpMethod the http method
 * @property body the body
 * @property cookies the optional list of [Cookie]
 * @property headers the optional headers
 * @property checkoutSettings the [WebCheckoutSettings] instance
 * @property subtotal the subtotal
 * @property items the list of [WebCheckoutOrderItem]
 * @property currency the currency
 * @property customData the custom data
 */
data class WebCheckout(
    val url: String,
    val webCheckoutHttpMethod: WebCheckoutHttpMethod,
    val body: String?,
    val cookies: List<Cookie>?,
    val headers: Map<String, String>?,
    val checkoutSettings: WebCheckoutSettings,
    val subtotal: Float,
    val items: List<WebCheckoutOrderItem>,
    val currency: String,
    val customData: Any?
) {
    /**
     * Left empty so that companion extension functions, such as factories or mappers, can be
     * declared for this type from other files.
     */
    companion object
}
