/*
 * Sends checkout analytics through AnalyticsRepository, building one event per call. All events
 * are named "checkout" and told apart by their screen value. Item lists become analytics payloads
 * through the injected list mapper, and quantities are summed from the items. Each method builds
 * and tracks its event at once, so the calls need no particular order and the class keeps no state
 * between them.
 */
package com.obvador.platform.component.webcheckout.domain.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.webcheckout.domain.model.WebCheckout
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrder
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutOrderItem
import com.obvador.platform.model.AnalyticsOrderItem
import com.obvador.platform.user.domain.model.UserId

internal class CheckoutAnalyticsTracker(
    private val analytics: AnalyticsRepository,
    private val orderItemListMapper: Mapper<List<AnalyticsOrderItem>, List<WebCheckoutOrderItem>>
) : CheckoutAnalytics {

    override fun trackCheckoutUrlChange(url: String, title: String) {
        analytics.track(
            AnalyticsEvent.builder(2)
                .setName(EVENT_NAME)
                .setScreen(SCREEN_URL_CHANGE)
                .property(PROPERTY_URL, url)
                .build()
        )
    }

    /**
     * The total property carries the checkout subtotal as text via toString, so a subtotal of 12.5
     * is sent as "12.5".
     */
    override fun trackBeginCheckout(webCheckout: WebCheckout) {
        // Counts total units, not lines: items with quantities 2 and 3 report a quantity of "5".
        val amountOfProducts = webCheckout.items.sumBy { it.quantity }

        analytics.track(
            AnalyticsEvent.builder(2)
                .setName(EVENT_NAME)
                .setScreen(SCREEN_BEGIN_CHECKOUT)
                .property(PROPERTY_METHOD, METHOD_WEB_CHECKOUT)
                .property(PROPERTY_TOTAL, webCheckout.subtotal.toString())
                .property(PROPERTY_CURRENCY, webCheckout.currency)
                .property(PROPERTY_QUANTITY, amountOfProducts.toString())
                .payload(orderItemListMapper.map(webCheckout.items))
                .build()
        )
    }

    override fun trackOrder(webCheckoutOrder: WebCheckoutOrder, user: UserId) {
        val amountOfProducts = webCheckoutOrder.items.sumBy { it.quantity }
        // Required properties are set first. Total here is the order total, and the subtotal is
        // sent separately under subTotal.
        val analyticsEvent = AnalyticsEvent.builder(2)
            .setName(EVENT_NAME)
            .setScreen(SCREEN_ORDER)
            .property(PROPERTY_METHOD, METHOD_WEB_CHECKOUT)
            .property(PROPERTY_QUANTITY, amountOfProducts.toString())
            .property(PROPERTY_TOTAL, webCheckoutOrder.total.toString())
            .property(PROPERTY_CURRENCY, webCheckoutOrder.currency)
            .property(PROPERTY_USER_ID, user.poqUserId)
            .property(PROPERTY_SUBTOTAL, webCheckoutOrder.subtotal.toString())
            .payload(orderItemListMapper.map(webCheckoutOrder.items))

        // Delivery, voucher and transaction id are set on the builder only when the order holds a
        // value, so a null delivery or discount leaves the property out rather than sending
        // "null".
        webCheckoutOrder.delivery?.let {
            analyticsEvent
                .property(PROPERTY_DELIVERY, it.toString())
        }
        webCheckoutOrder.discount?.let {
            analyticsEvent
                .property(PROPERTY_VOUCHER, it.toString())
        }
        webCheckoutOrder.clientId?.let {
            analyticsEvent
                .property(PROPERTY_TRANSACTION_ID, it)
        }

        // The event is built only after every optional property has been considered.
        analytics.track(
            analyticsEvent.build()
        )
    }

    /**
     * Keys and values shared by all three events: the event name is the same for each, and the
     * screen constant picks the kind of event.
     */
    companion object {
        private const val EVENT_NAME = "checkout"
        private const val PROPERTY_URL = "url"
        private const val SCREEN_URL_CHANGE = "checkoutUrlChange"
        private const val SCREEN_BEGIN_CHECKOUT = "beginCheckout"
        private const val METHOD_WEB_CHECKOUT = "web"
        private const val PROPERTY_METHOD = "method"
        private const val PROPERTY_TOTAL = "total"
        private const val PROPERTY_CURRENCY = "currency"
        private const val PROPERTY_QUANTITY = "quantity"
        private const val SCREEN_ORDER = "order"
        private const val PROPERTY_TRANSACTION_ID = "transactionId"
        private const val PROPERTY_VOUCHER = "voucher"
        private const val PROPERTY_DELIVERY = "delivery"
        private const val PROPERTY_SUBTOTAL = "subTotal"
        private const val PROPERTY_USER_ID = "userId"
    }
}
