package com.obvador.app.client.analytics.appsflyer

import com.obvador.app.analytics.appsflyer.AppsflyerEvent
import com.obvador.app.platform.data.analytics.AnalyticsEventFactory
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.platform.model.AnalyticsOrderItem

/**
 * The AppsFlyerEventMapper class is responsible for mapping analytics events to AppsFlyer events.
 *
 * @constructor Creates an AppsFlyerEventMapper instance.
 */
class AppsFlyerEventMapper(private val delegate: AnalyticsEventFactory<AppsflyerEvent>) :
    AnalyticsEventFactory<AppsflyerEvent> {

    /**
     * Adds the country code to the given AppsFlyer event, if it is not null.
     *
     * @param event The AppsFlyer event to add the country code to.
     * @param countryCode The country code to add to the event.
     * @return The modified AppsFlyer event with the country code added, or null if the countryCode is null.
     */
    private fun withCountryCode(event: AppsflyerEvent, countryCode: String?): AppsflyerEvent? {
        // Map plus builds a new map in which the right-hand entry wins, so an existing
        // "countryCode" value is replaced. A null countryCode drops the whole event.
        return countryCode?.let { event.copy(values = event.values + mapOf("countryCode" to it)) }
    }

    /**
     * Adds the order items from the given AnalyticsEvent to the values map of the AppsFlyerEvent.
     *
     * @param event The AnalyticsEvent containing the order items.
     * @param values The map to add the order items to.
     */
    private fun addOrderItems(event: AnalyticsEvent, values: MutableMap<String, Any>) {
        // The payload must be a List, or this cast throws, including when it is null. Element
        // types are not checked by the cast, so a wrong element fails only when its id,
        // description, price or quantity is read.
        val items = event.payload as List<AnalyticsOrderItem>

        // Each key holds one entry per item in payload order, so the four lists line up by index.
        values["af_content_id"] = items.map { it.id }
        values["af_description"] = items.map { it.description }
        // A null locale applies no localization, so prices always use "." with two decimals, e.g.
        // 12.5 gives "12.50" and 3.456 gives "3.46".
        values["af_price"] = items.map { "%.2f".format(locale = null, it.price) }
        values["af_quantity"] = items.map { it.quantity }
    }

    /**
     * Creates an AppsFlyer event for the "addToBag" screen.
     *
     * @param event The AnalyticsEvent representing the "addToBag" screen.
     * @return The corresponding AppsFlyerEvent.
     */
    private fun createAddToCartEvent(event: AnalyticsEvent): AppsflyerEvent {
        val values = mutableMapOf<String, Any>()
        // A key is set only when its property exists; missing properties leave the key out.
        event.properties["externalId"]?.let { values["af_content_id"] = it }
        event.properties["productTitle"]?.let { values["af_description"] = it }
        // "price" must parse as a Double and "quantity" as an Int, or NumberFormatException is
        // thrown; "2.0" is not a valid quantity.
        event.properties["price"]?.let { values["af_price"] = "%.2f".format(locale = null, it.toDouble()) }
        event.properties["currency"]?.let { values["af_currency"] = it }
        event.properties["quantity"]?.let { values["af_quantity"] = it.toInt() }

        return AppsflyerEvent(name = "af_add_to_cart", values = values)
    }

    /**
     * Creates an AppsFlyer event for the "addToWishlist" screen.
     *
     * @param event The AnalyticsEvent representing the "addToWishlist" screen.
     * @return The corresponding AppsFlyerEvent.
     */
    private fun createAddToWishlistEvent(event: AnalyticsEvent): AppsflyerEvent {
        val values = mutableMapOf<String, Any>()
        event.properties["externalId"]?.let { values["af_content_id"] = it }
        event.properties["productTitle"]?.let { values["af_description"] = it }
        event.properties["price"]?.let { values["af_price"] = "%.2f".format(locale = null, it.toDouble()) }
        event.properties["currency"]?.let { values["af_currency"] = it }
        event.properties["quantity"]?.let { values["af_quantity"] = it.toInt() }

        return AppsflyerEvent(name = "af_add_to_wishlist", values = values)
    }

    /**
     * Creates an AppsFlyer event for the "beginCheckout" screen.
     *
     * @param event The AnalyticsEvent representing the "beginCheckout" screen.
     * @return The corresponding AppsFlyerEvent.
     */
    private fun createBeginCheckoutEvent(event: AnalyticsEvent): AppsflyerEvent {
        val values = mutableMapOf<String, Any>()
        // Item ids, descriptions, prices and quantities come from the payload list here, not from
        // properties.
        addOrderItems(event, values)
        event.properties["currency"]?.let { values["af_currency"] = it }

        return AppsflyerEvent(name = "af_initiated_checkout", values = values)
    }

    /**
     * Creates an AppsFlyer event for the "viewPlp" screen.
     *
     * @param event The AnalyticsEvent representing the "viewPlp" screen.
     * @return The corresponding AppsFlyerEvent.
     */
    private fun createViewListEvent(event: AnalyticsEvent): AppsflyerEvent {
        val values = mutableMapOf<String, Any>()
        // The single category ID is wrapped in a one-element list.
        event.properties["categoryId"]?.let { values["af_content_list"] = listOf(it) }
        event.properties["categoryTitle"]?.let { values["af_description"] = it }

        return AppsflyerEvent(name = "af_list_view", values = values)
    }

    /**
     * Creates an AppsFlyer event for the "viewPdp" screen.
     *
     * @param event The AnalyticsEvent representing the "viewPdp" screen.
     * @return The corresponding AppsFlyerEvent.
     */
    private fun createViewProductEvent(event: AnalyticsEvent): AppsflyerEvent {
        val values = mutableMapOf<String, Any>()
        event.properties["externalId"]?.let { values["af_content_id"] = it }
        event.properties["productTitle"]?.let { values["af_description"] = it }
        event.properties["price"]?.let { values["af_price"] = "%.2f".format(locale = null, it.toDouble()) }
        event.properties["currency"]?.let { values["af_currency"] = it }

        return AppsflyerEvent(name = "af_content_view", values = values)
    }

    /**
     * Maps the given AnalyticsEvent to a corresponding AppsFlyerEvent based on the event's action.
     *
     * @param event The the AnalyticsEvent to be mapped.
     * @return The mapped AppsFlyerEvent, or null if no suitable mapping is found.
     */
    private fun mapEvent(event: AnalyticsEvent): AppsflyerEvent? {
        // Branches are checked top to bottom and the first match wins.
        return when {
            event.action == "addToBag" -> createAddToCartEvent(event)
            event.action == "removeFromBag" -> createRemoveFromCartEvent(event)
            event.action == "addToWishlist" -> createAddToWishlistEvent(event)
            event.action == "removeFromWishlist" -> createRemoveFromWishlistEvent(event)
            event.action == "share" -> createShareEvent(event)
            event.action == "viewSearchResults" -> createSearchEvent(event)
            event.action == "viewPdp" -> createViewProductEvent(event)
            event.action == "viewPlp" -> createViewListEvent(event)
            event.action == "beginCheckout" -> createBeginCheckoutEvent(event)
            event.action == "order" -> createPurchaseEvent(event)
            event.action == "signUp" -> createSignUpEvent(event)
            event.action == "login" -> createLoginEvent(event)
            // appOpen maps only when "method" is "push", and onboarding only when "action" is
            // "complete"; other values of the same actions return null.
            event.action == "appOpen" && event.properties["method"] == "push" -> createPushOpenEvent(event)
            event.action == "onboarding" && event.properties["action"] == "complete" ->
                createOnboardingCompleteEvent(event)

            else -> null
        }
    }

    private fun createLoginEvent(event: AnalyticsEvent): AppsflyerEvent {
        // Login, sign-up and push-open events carry no values of their own; only the country code
        // is added to them later.
        return AppsflyerEvent(name = "af_login")
    }

    private fun createPushOpenEvent(event: AnalyticsEvent): AppsflyerEvent {
        return AppsflyerEvent(name = "af_opened_from_push_notification")
    }

    private fun createPurchaseEvent(event: AnalyticsEvent): AppsflyerEvent {
        val values = mutableMapOf<String, Any>()

        event.properties["transactionId"]?.let { values["af_order_id"] = it }
        // "total" is formatted like prices, e.g. 99.999 gives "100.00".
        event.properties["total"]?.let { values["af_revenue"] = "%.2f".format(locale = null, it.toDouble()) }

        // The order items add keys that never overlap the order id, revenue or currency, so this
        // call can sit anywhere among them.
        addOrderItems(event, values)

        event.properties["currency"]?.let { values["af_currency"] = it }

        return AppsflyerEvent(name = "af_purchase", values = values)
    }

    private fun createRemoveFromCartEvent(event: AnalyticsEvent): AppsflyerEvent {
        val values = mutableMapOf<String, Any>()
        event.properties["externalId"]?.let { values["af_content_id"] = it }
        event.properties["productTitle"]?.let { values["af_description"] = it }

        return AppsflyerEvent(name = "remove_from_cart", values = values)
    }

    private fun createRemoveFromWishlistEvent(event: AnalyticsEvent): AppsflyerEvent {
        val values = mutableMapOf<String, Any>()
        event.properties["externalId"]?.let { values["af_content_id"] = it }
        event.properties["productTitle"]?.let { values["af_description"] = it }

        return AppsflyerEvent(name = "remove_from_wishlist", values = values)
    }

    private fun createSearchEvent(event: AnalyticsEvent): AppsflyerEvent {
        val values = mutableMapOf<String, Any>()
        event.properties["searchQuery"]?.let { values["af_search_string"] = it }

        // af_success is true only for the exact value "successful". Any other value gives false,
        // and a missing "result" leaves the key out.
        event.properties["result"]?.let { result ->
            values["af_success"] = result == "successful"
        }

        return AppsflyerEvent(name = "af_search", values = values)
    }

    private fun createShareEvent(event: AnalyticsEvent): AppsflyerEvent {
        val values = mutableMapOf<String, Any>()
        event.properties["externalId"]?.let { values["af_content_id"] = it }
        event.properties["productTitle"]?.let { values["af_description"] = it }

        return AppsflyerEvent(name = "af_share", values = values)
    }

    private fun createSignUpEvent(event: AnalyticsEvent): AppsflyerEvent {
        return AppsflyerEvent(name = "af_complete_registration")
    }

    private fun createOnboardingCompleteEvent(event: AnalyticsEvent): AppsflyerEvent {
        // Onboarding completion always reports af_success as true, since only the "complete"
        // action is routed here.
        return AppsflyerEvent(name = "af_tutorial_completion", values = mutableMapOf("af_success" to true))
    }

    /**
     * Creates an AppsFlyer event for the given AnalyticsEvent.
     *
     * @param event The AnalyticsEvent to create the AppsFlyer event from.
     * @return The created AppsFlyer event, or null if no matching event mapping is found.
     */
    override fun createEvent(event: AnalyticsEvent): AppsflyerEvent? {
        // The country code is read before mapping. When the event has no "countryCode" property,
        // the mapped event is dropped and null is returned even though an action matched.
        val countryCode = event.properties["countryCode"]
        return mapEvent(event)?.let { withCountryCode(it, countryCode) }
    }

    private companion object
}
