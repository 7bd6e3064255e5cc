/*
 * Turns platform AnalyticsEvents into lists of QuatatoEvent for the wrapper to send, choosing a
 * mapping by the event's screen string. Most screens become one event that carries extraParams
 * under a fixed path. Search renames one key, and cart views expand into one event per unit,
 * priced in the current country's currency.
 */
package com.obvador.app.client.quatato

import com.obvador.app.platform.data.analytics.AnalyticsEventFactory
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.platform.component.checkout.domain.model.CartItem

class QuatatoEventMapper(private val getCurrentCountryConfig: GetCountryConfig) : AnalyticsEventFactory<List<QuatatoEvent>> {

    private fun mapWithPath(interactionPath: String, event: AnalyticsEvent): List<QuatatoEvent> {
        return listOf(QuatatoEvent(interactionPath, event.extraParams))
    }

    private fun mapCartViews(event: AnalyticsEvent): List<QuatatoEvent> {
        // A payload that is not a List gives null here, so the method returns an empty list.
        val cartItems = event.payload as? List<CartItem>
        // The currency is read once per call, even when the cart has no items.
        val currency = getCurrentCountryConfig().currency
        val events = mutableListOf<QuatatoEvent>()

        cartItems?.forEach { cartItem ->
            val eventProperties = mapOf(
                "productTitle" to cartItem.title,
                "productId" to cartItem.productId,
                "externalId" to cartItem.listingId,
                "sku" to cartItem.variantId,
                "price" to cartItem.price.priceToPay.toFloat().toString(),
                "currency" to currency
            )

            // one event per unit in the bag
            events.addAll(
                List(cartItem.quantity) {
                    // Each event's tags are the item fields merged with extraParams, and
                    // extraParams wins on a duplicate key. For example, an item with quantity 3
                    // adds three identical /bag/view events, and quantity 0 adds none.
                    QuatatoEvent("/bag/view", eventProperties + event.extraParams)
                }
            )
        }

        return events
    }

    private fun mapSearch(event: AnalyticsEvent): List<QuatatoEvent> {
        // Only the key searchQuery is renamed to query, and values are kept. If extraParams also
        // holds query, the entry that comes later in iteration overwrites the other.
        val eventProperties = event.extraParams.mapKeys { entry ->
            if (entry.key == "searchQuery") "query" else entry.key
        }
        return listOf(QuatatoEvent("/product/list/search", eventProperties))
    }

    override fun createEvent(event: AnalyticsEvent): List<QuatatoEvent>? {
        when (event.screen) {
            "/home"                -> return mapWithPath("/home", event)
            "viewPdp" -> return mapWithPath("/product/details/view", event)
            "viewPlp" -> return mapWithPath("/product/list/category", event)
            "viewSearchResults" -> return mapSearch(event)
            "viewCart"             -> return mapCartViews(event)
            "addToBag"             -> return mapWithPath("/bag/add", event)
            "removeFromBag"        -> return mapWithPath("/bag/remove", event)
            "bagUpdate"            -> return mapWithPath("/bag/update", event)
            "order"                -> return mapWithPath("/orderConfirmation", event)
        }
        // Screens not listed above produce null rather than an empty list.
        return null
    }
}
