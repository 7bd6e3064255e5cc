package com.obvador.platform.component.webcheckout.domain.model

/**
 * [WebCheckoutSettings] define the available model for the WebView checkout customization.
 *
 * @property checkoutCSS the checkout CSS
 * @property checkoutJavaScript the checkout javascript
 */
data class WebCheckoutSettings(
    val checkoutCSS: String?,
    val checkoutJavaScript: String?
)
