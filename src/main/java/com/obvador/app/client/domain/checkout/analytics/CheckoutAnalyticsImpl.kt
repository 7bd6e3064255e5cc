/*
 * Sends three cart events to AnalyticsRepository and forwards all other CartAnalytics calls to the
 * wrapped delegate through Kotlin class delegation. Each method builds one AnalyticsEvent with a
 * screen, a label and string properties, then tracks it at once. Nothing is kept between calls.
 */
package com.obvador.app.client.domain.checkout.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.component.checkout.domain.anayltics.CartAnalytics
import com.obvador.platform.component.checkout.domain.anayltics.CartTrackerDto
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.CartItem

internal class CheckoutAnalyticsImpl(
        private val delegate: CartAnalytics,
        private val analytics: AnalyticsRepository
) : CheckoutAnalytics, CartAnalytics by delegate {

    override fun trackAddToCart(cartId: String, addToCartRequest: AddToCartRequest, cartTrackerDto: CartTrackerDto) {

        val event = AnalyticsEvent.builder(
                2
        ).apply {
            screen("Catalogue")
            label("addToBag")
            // String templates turn the numeric quantity and price into strings before they are
            // set.
            property("quantity", "${addToCartRequest.quantity}")
            property("productTitle", cartTrackerDto.productName)
            property("productId", cartTrackerDto.productId)
            property("externalId", cartTrackerDto.productClientId)
            property("sku", addToCartRequest.variantId)
            property("price", "${cartTrackerDto.price}")
            // The total is worked out here as unit price times quantity. For example, a price of
            // 2.5 with a quantity of 4 records a total of 10.
            property("total", "${cartTrackerDto.price * addToCartRequest.quantity}")
            property("currency", cartTrackerDto.currency)
            property("cartId", cartId)
        }.build()

        // Only the repository receives this event. The delegate is not called.
        analytics.track(event)
    }

    override fun trackViewCart(cartId: String, total: String, cartItemList: List<CartItem>) {
        val event = AnalyticsEvent.builder(2).apply {
            screen("cart")
            label("viewCart")
            property("cartId", cartId)
            property("total", total)
            // The item list goes in whole as the payload. The total is passed through as the
            // caller gave it, not recomputed.
            payload(cartItemList)
        }.build()

        analytics.track(event)
    }

    override fun trackRemoveFromCart(cartId: String, variantId: String, cartTrackerDto: CartTrackerDto) {
        val event = AnalyticsEvent.builder(2).apply {
            screen("cart")
            // Unlike add-to-cart, this event carries no quantity, price or currency. The sku comes
            // from the variantId argument.
            label("removeFromBag")
            property("productTitle", cartTrackerDto.productName)
            property("productId", cartTrackerDto.productId)
            property("externalId", cartTrackerDto.productClientId)
            property("sku", variantId)
            property("cartId", cartId)
        }.build()

        analytics.track(event)
    }
}
