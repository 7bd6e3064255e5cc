/*
 * Turns app analytics events into AppsflyerEvent objects. createEvent picks a builder by the
 * event's screen value, and each builder copies the properties it needs into a parameter map under
 * AppsFlyer keys. Properties are added only when present, so missing ones are left out rather than
 * sent empty. Checkout and purchase events take their line items from the event payload through
 * addOrderItems. Screens with no match, and push or onboarding events that fail their extra
 * property check, yield null.
 */
package com.obvador.app.analytics.appsflyer

import com.obvador.app.platform.data.analytics.AnalyticsEventFactory
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.platform.model.AnalyticsOrderItem
import java.util.Locale

class AppsflyerEventMapper : AnalyticsEventFactory<AppsflyerEvent> {

    /**
     * Branches are tried in order and the first match wins. Each screen constant is distinct, so a
     * screen selects at most one builder, and only the push and onboarding branches also test a
     * property.
     */
    override fun createEvent(event: AnalyticsEvent): AppsflyerEvent? {
        return when {
            event.screen == ADD_TO_CART_EVENT -> addToCartEvent(event)
            event.screen == REMOVE_FROM_CART_EVENT -> removeFromCartEvent(event)
            event.screen == ADD_TO_WISHLIST_EVENT -> addToWishlistEvent(event)
            event.screen == REMOVE_FROM_WISHLIST_EVENT -> removeFromWishlistEvent(event)
            event.screen == SHARE_EVENT -> shareEvent(event)
            event.screen == SEARCH_EVENT -> searchEvent(event)
            event.screen == VIEW_PRODUCT_EVENT -> viewProductEvent(event)
            event.screen == VIEW_LIST_EVENT -> viewListEvent(event)
            event.screen == BEGIN_CHECKOUT_EVENT -> beginCheckoutEvent(event)
            event.screen == PURCHASE_EVENT -> purchaseEvent(event)
            event.screen == SIGN_UP_EVENT -> signUpEvent(event)
            event.screen == LOGIN_EVENT -> loginEvent(event)
            // An appOpen event is mapped only when its method property is exactly "push"; any
            // other method, or none, falls through to null.
            event.screen == PUSH_OPEN_EVENT && event.properties["method"] == "push" -> pushOpenEvent(event)
            // Only onboarding events whose action is exactly "complete" are mapped; other actions
            // give null.
            event.screen == ONBOARDING_EVENT && event.properties["action"] == "complete" -> onboardingEvent(event)
            else -> null
        }
    }

    /**
     * Each property is copied only when its key is present, so an event carrying only externalId
     * yields a map holding just af_content_id; quantity is converted to an Int.
     */
    private fun addToCartEvent(event: AnalyticsEvent): AppsflyerEvent {
        val parameters = hashMapOf<String, Any>()
        event.properties["externalId"]?.let { id ->
            parameters[AF_CONTENT_ID] = id
        }
        event.properties["productTitle"]?.let { title ->
            parameters[AF_DESCRIPTION] = title
        }
        // The price is sent as text with two decimals, e.g. 12.5 becomes "12.50", always with a
        // point as the decimal separator, whatever the device's locale.
        event.properties["price"]?.let { price ->
            parameters[AF_PRICE] = "%.2f".format(Locale.US, price.toDouble())
        }
        event.properties["currency"]?.let { currency ->
            parameters[AF_CURRENCY] = currency
        }
        event.properties["quantity"]?.let { quantity ->
            parameters[AF_QUANTITY] = quantity.toInt()
        }
        return AppsflyerEvent("af_add_to_cart", parameters)
    }

    /**
     * Builds the same five parameters as addToCartEvent, under the af_add_to_wishlist name.
     */
    private fun addToWishlistEvent(event: AnalyticsEvent): AppsflyerEvent {
        val parameters = hashMapOf<String, Any>()
        event.properties["externalId"]?.let { id ->
            parameters[AF_CONTENT_ID] = id
        }
        event.properties["productTitle"]?.let { title ->
            parameters[AF_DESCRIPTION] = title
        }
        event.properties["price"]?.let { price ->
            parameters[AF_PRICE] = "%.2f".format(Locale.US, price.toDouble())
        }
        event.properties["currency"]?.let { currency ->
            parameters[AF_CURRENCY] = currency
        }
        event.properties["quantity"]?.let { quantity ->
            parameters[AF_QUANTITY] = quantity.toInt()
        }
        return AppsflyerEvent("af_add_to_wishlist", parameters)
    }

    /**
     * Line item lists come from the payload, then currency is added. The keys written by
     * addOrderItems never include af_currency, so swapping the two steps would not change the
     * result.
     */
    private fun beginCheckoutEvent(event: AnalyticsEvent): AppsflyerEvent {
        val parameters = hashMapOf<String, Any>()
        addOrderItems(event, parameters)
        event.properties["currency"]?.let { currency ->
            parameters[AF_CURRENCY] = currency
        }
        return AppsflyerEvent("af_initiated_checkout", parameters)
    }

    private fun viewListEvent(event: AnalyticsEvent): AppsflyerEvent {
        val parameters = hashMapOf<String, Any>()
        // The category id goes into af_content_list as a one-element list, not as a single value.
        event.properties["categoryId"]?.let { id ->
            parameters[AF_CONTENT_LIST] = listOf(id)
        }
        event.properties["categoryTitle"]?.let { title ->
            parameters[AF_DESCRIPTION] = title
        }
        return AppsflyerEvent("af_list_view", parameters)
    }

    /**
     * Same fields as addToCartEvent except quantity.
     */
    private fun viewProductEvent(event: AnalyticsEvent): AppsflyerEvent {
        val parameters = hashMapOf<String, Any>()
        event.properties["externalId"]?.let { id ->
            parameters[AF_CONTENT_ID] = id
        }
        event.properties["productTitle"]?.let { title ->
            parameters[AF_DESCRIPTION] = title
        }
        event.properties["price"]?.let { price ->
            parameters[AF_PRICE] = "%.2f".format(Locale.US, price.toDouble())
        }
        event.properties["currency"]?.let { currency ->
            parameters[AF_CURRENCY] = currency
        }
        return AppsflyerEvent("af_content_view", parameters)
    }

    /**
     * Login, push open and sign-up events carry no parameters, and the incoming event is not read.
     */
    private fun loginEvent(event: AnalyticsEvent): AppsflyerEvent {
        return AppsflyerEvent("af_login")
    }

    private fun pushOpenEvent(event: AnalyticsEvent): AppsflyerEvent {
        return AppsflyerEvent("af_opened_from_push_notification")
    }

    private fun purchaseEvent(event: AnalyticsEvent): AppsflyerEvent {
        val parameters = hashMapOf<String, Any>()
        // Order id and revenue are optional. Revenue is formatted like prices, so a total of 99.9
        // becomes "99.90".
        event.properties["transactionId"]?.let { transactionId ->
            parameters[AF_ORDER_ID] = transactionId
        }
        event.properties["total"]?.let { total ->
            parameters[AF_REVENUE] = "%.2f".format(Locale.US, total.toDouble())
        }
        addOrderItems(event, parameters)
        event.properties["currency"]?.let { currency ->
            parameters[AF_CURRENCY] = currency
        }
        return AppsflyerEvent("af_purchase", parameters)
    }

    /**
     * Requires event.payload to be a List of AnalyticsOrderItem. Each of the four keys gets a list
     * with one entry per item in payload order, so index i of every list describes the same item.
     * For two items priced 3.5 and 10, af_price becomes ["3.50", "10.00"]; an empty payload gives
     * four empty lists. These keys are always written, replacing anything already stored under
     * them.
     */
    private fun addOrderItems(event: AnalyticsEvent, parameters: HashMap<String, Any>) {
        @Suppress("UNCHECKED_CAST")
        val orderItems = event.payload as List<AnalyticsOrderItem>
        parameters[AF_CONTENT_ID] = orderItems.map { it.id }
        parameters[AF_DESCRIPTION] = orderItems.map { it.description }
        parameters[AF_PRICE] = orderItems.map { "%.2f".format(Locale.US, it.price) }
        parameters[AF_QUANTITY] = orderItems.map { it.quantity }
    }

    /**
     * Removal events send only the product id and title, with no price, currency or quantity.
     */
    private fun removeFromCartEvent(event: AnalyticsEvent): AppsflyerEvent {
        val parameters = hashMapOf<String, Any>()
        event.properties["externalId"]?.let { id ->
            parameters[AF_CONTENT_ID] = id
        }
        event.properties["productTitle"]?.let { title ->
            parameters[AF_DESCRIPTION] = title
        }
        return AppsflyerEvent("remove_from_cart", parameters)
    }

    /**
     * Same parameters as removeFromCartEvent, under the remove_from_wishlist name.
     */
    private fun removeFromWishlistEvent(event: AnalyticsEvent): AppsflyerEvent {
        val parameters = hashMapOf<String, Any>()
        event.properties["externalId"]?.let { id ->
            parameters[AF_CONTENT_ID] = id
        }
        event.properties["productTitle"]?.let { title ->
            parameters[AF_DESCRIPTION] = title
        }
        return AppsflyerEvent("remove_from_wishlist", parameters)
    }

    /**
     * af_success is true only when result equals "successful"; any other value sends false, and a
     * missing result leaves the key out.
     */
    private fun searchEvent(event: AnalyticsEvent): AppsflyerEvent {
        val parameters = hashMapOf<String, Any>()
        event.properties["searchQuery"]?.let { query ->
            parameters[AF_SEARCH_STRING] = query
        }
        event.properties["result"]?.let { searchResult ->
            parameters[AF_SUCCESS] = searchResult == "successful"
        }
        return AppsflyerEvent("af_search", parameters)
    }

    private fun shareEvent(event: AnalyticsEvent): AppsflyerEvent {
        val parameters = hashMapOf<String, Any>()
        event.properties["externalId"]?.let { productExternalId ->
            parameters[AF_CONTENT_ID] = productExternalId
        }
        event.properties["productTitle"]?.let { productTitle ->
            parameters[AF_DESCRIPTION] = productTitle
        }
        return AppsflyerEvent("af_share", parameters)
    }

    private fun signUpEvent(event: AnalyticsEvent): AppsflyerEvent {
        return AppsflyerEvent("af_complete_registration")
    }

    /**
     * af_success is set without any check because createEvent routes only completed onboarding
     * events here.
     */
    private fun onboardingEvent(event: AnalyticsEvent): AppsflyerEvent {
        val parameters = hashMapOf<String, Any>()
        parameters[AF_SUCCESS] = true
        return AppsflyerEvent("af_tutorial_completion", parameters)
    }


    /**
     * The AF_ constants are the parameter keys written into each map; the *_EVENT constants are
     * the screen values createEvent compares against, each tied to one builder.
     */
    companion object {
        private const val AF_CONTENT_ID = "af_content_id"
        private const val AF_CONTENT_LIST = "af_content_list"
        private const val AF_CURRENCY = "af_currency"
        private const val AF_ORDER_ID = "af_order_id"
        private const val AF_PRICE = "af_price"
        private const val AF_DESCRIPTION = "af_description"
        private const val AF_QUANTITY = "af_quantity"
        private const val AF_REVENUE = "af_revenue"
        private const val AF_SUCCESS = "af_success"
        private const val AF_SEARCH_STRING = "af_search_string"

        private const val ADD_TO_CART_EVENT = "addToBag"
        private const val ADD_TO_WISHLIST_EVENT = "addToWishlist"
        private const val BEGIN_CHECKOUT_EVENT = "beginCheckout"
        private const val LOGIN_EVENT = "login"
        private const val PUSH_OPEN_EVENT = "appOpen"
        private const val SIGN_UP_EVENT = "signUp"
        private const val PURCHASE_EVENT = "order"
        private const val REMOVE_FROM_CART_EVENT = "removeFromBag"
        private const val REMOVE_FROM_WISHLIST_EVENT = "removeFromWishlist"
        private const val SEARCH_EVENT = "viewSearchResults"
        private const val SHARE_EVENT = "share"
        private const val VIEW_LIST_EVENT = "viewPlp"
        private const val VIEW_PRODUCT_EVENT = "viewPdp"
        private const val ONBOARDING_EVENT = "onboarding"
    }
}
