/*
 * Declares the checkout analytics events: a URL change inside the web checkout, the start of
 * checkout, and a placed order tied to a user.
 */
package com.obvador.platform.component.webcheckout.domain.analytics

import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrder
import com.obvador.platform.user.domain.model.UserId

interface CheckoutAnalytics {
    fun trackCheckoutUrlChange(url: String, title: String)
    fun trackBeginCheckout(webCheckout: WebCheckout)
    fun trackOrder(webCheckoutOrder: WebCheckoutOrder, user: UserId)
}
