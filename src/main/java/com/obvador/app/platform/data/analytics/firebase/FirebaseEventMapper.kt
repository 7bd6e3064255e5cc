package com.obvador.app.platform.data.analytics.firebase

import android.os.Bundle
import com.obvador.app.platform.data.analytics.AnalyticsEventFactory
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.platform.model.AnalyticsOrderItem

class FirebaseEventMapper : AnalyticsEventFactory<FirebaseEvent> {

    /**
     * Onboarding events carry no parameters, because properties and payload are not copied.
     */
    override fun createEvent(event: AnalyticsEvent): FirebaseEvent =
        if (event.action == "onboarding") tutorialEvent(event) else toFirebaseEvent(event)

    /**
     * Converts an [AnalyticsEvent] into a [FirebaseEvent], mapping event names and parameter keys to Firebase conventions.
     *
     * @param event The analytics event to convert.
     * @return A mapped Firebase event.
     */
    private fun toFirebaseEvent(event: AnalyticsEvent): FirebaseEvent {
        val eventName = event.action.mapEventName()
        val baseBuilder = FirebaseEvent.newBuilder().withName(eventName)
        val eventBuilder = baseBuilder.addParams(event)

        // Actions that already equal "purchase" fall through mapEventName unchanged, so they also
        // get items.
        if (eventName == EVENT_NAME_PURCHASE) {
            // The payload of an "order" or "purchase" action must be a non-null
            // List<AnalyticsOrderItem>. A null payload throws here. Wrong element types pass this
            // cast and throw later, when addOrderItems reads the items.
            @Suppress("UNCHECKED_CAST")
            eventBuilder.addOrderItems(event.payload as List<AnalyticsOrderItem>)
        }

        return eventBuilder.build()
    }

    /**
     * Creates a tutorial begin/complete event based on the "action" property.
     *
     * @param event The analytics event containing tutorial properties.
     * @return A tutorial_begin or tutorial_complete Firebase event.
     */
    private fun tutorialEvent(event: AnalyticsEvent): FirebaseEvent {
        val action = event.properties[KEY_ACTION].orEmpty()
        // Any value other than exactly "begin", including a missing property, produces
        // tutorial_complete.
        val eventName = if (action == "begin") EVENT_TUTORIAL_BEGIN else EVENT_TUTORIAL_COMPLETE

        return FirebaseEvent.newBuilder().withName(eventName).build()
    }

    /**
     * Maps a source event action name to its Firebase equivalent.
     *
     * @receiver The original event action name.
     * @return The Firebase-compatible event name, or the original if no mapping exists.
     */
    private fun String.mapEventName(): String = when (this) {
        "addToBag" -> EVENT_NAME_ADD_TO_CART
        "removeFromBag" -> EVENT_NAME_REMOVE_FROM_CART
        "viewPdp" -> EVENT_NAME_VIEW_ITEM
        "viewPlp" -> EVENT_NAME_VIEW_ITEM_LIST
        "beginCheckout" -> EVENT_NAME_BEGIN_CHECKOUT
        "signUp" -> EVENT_NAME_SIGN_UP
        "login" -> EVENT_NAME_LOGIN
        "order" -> EVENT_NAME_PURCHASE
        "share" -> EVENT_NAME_SHARE
        "viewCart" -> EVENT_NAME_VIEW_CART
        "viewSearchResults" -> EVENT_NAME_VIEW_SEARCH_RESULTS
        "addToWishlist" -> EVENT_NAME_ADD_TO_WISHLIST
        else -> this
    }

    /**
     * Maps a source parameter key to its Firebase-compatible equivalent.
     *
     * @receiver The original parameter key.
     * @return The Firebase parameter key, or the original if no mapping exists.
     */
    private fun String.mapParamName(): String = when (this) {
        "productId" -> KEY_ITEM_ID
        "productTitle" -> KEY_ITEM_NAME
        "categoryId" -> KEY_ITEM_CATEGORY
        "quantity" -> KEY_QUANTITY
        "price" -> KEY_PRICE
        "total" -> KEY_VALUE
        "delivery" -> KEY_SHIPPING
        "transactionId" -> KEY_TRANSACTION_ID
        "currency" -> KEY_CURRENCY
        "voucher" -> KEY_COUPON
        "searchQuery" -> KEY_SEARCH_TERM
        else -> this
    }

    /**
     * Adds event properties as Firebase parameters, converting types as needed.
     * Url values are split into chunks added under numbered keys.
     *
     * @receiver The Firebase event builder to add parameters to.
     * @param event The analytics event containing properties to add.
     * @return The builder with all parameters added.
     */
    private fun FirebaseEvent.FirebaseEventBuilder.addParams(event: AnalyticsEvent): FirebaseEvent.FirebaseEventBuilder {
        event.properties.forEach { (key, value) ->
            value ?: return@forEach
            val propertyKey = key.mapParamName()
            when (propertyKey) {
                // The matching uses the mapped name, so both "total" and a raw "value" key are
                // parsed as numbers. A non-numeric string throws NumberFormatException, and the
                // whole event fails to build.
                KEY_PRICE -> addParam(propertyKey, value.toDouble())
                KEY_VALUE -> addParam(propertyKey, value.toDouble())
                KEY_SHIPPING -> addParam(propertyKey, value.toDouble())
                KEY_QUANTITY -> addParam(propertyKey, value.toLong())
                KEY_URL -> {
                    // A 250-character url becomes "url0" (100 chars), "url1" (100) and "url2"
                    // (50). An empty url adds no key at all. Only a property whose key is
                    // literally "url" is split, because mapParamName leaves that key unchanged.
                    value.chunked(FIREBASE_PARAM_MAX_LENGTH)
                        .forEachIndexed { index, chunk -> addParam("${propertyKey}$index", chunk) }
                }
                else -> addParam(propertyKey, value)
            }
        }
        return this
    }

    /**
     * Adds order line items as a Firebase Items bundle array for ecommerce events.
     *
     * @receiver The Firebase event builder to add items to.
     * @param items The list of order items to convert into Firebase-compatible bundles.
     */
    private fun FirebaseEvent.FirebaseEventBuilder.addOrderItems(items: List<AnalyticsOrderItem>) {
        // An empty list adds no "items" parameter instead of an empty array.
        if (items.isEmpty()) {
            return
        }

        val itemsBundle = items.map { item ->
            Bundle().apply {
                putString(KEY_ITEM_ID, item.sku)
                putString(KEY_ITEM_NAME, item.description)
                putLong(KEY_QUANTITY, item.quantity)
                putDouble(KEY_PRICE, item.price)
            }
        }.toTypedArray()

        addParam("items", itemsBundle)
    }

    /**
     * Firebase standard event names.
     */
    private companion object {
        private const val EVENT_NAME_PURCHASE = "purchase"
        private const val EVENT_NAME_ADD_TO_CART = "add_to_cart"
        private const val EVENT_NAME_REMOVE_FROM_CART = "remove_from_cart"
        private const val EVENT_NAME_VIEW_ITEM = "view_item"
        private const val EVENT_NAME_VIEW_ITEM_LIST = "view_item_list"
        private const val EVENT_NAME_BEGIN_CHECKOUT = "begin_checkout"
        private const val EVENT_NAME_SIGN_UP = "sign_up"
        private const val EVENT_NAME_LOGIN = "login"
        private const val EVENT_NAME_SHARE = "share"
        private const val EVENT_NAME_VIEW_CART = "view_cart"
        private const val EVENT_NAME_VIEW_SEARCH_RESULTS = "view_search_results"
        private const val EVENT_NAME_ADD_TO_WISHLIST = "add_to_wishlist"
        private const val EVENT_TUTORIAL_BEGIN = "tutorial_begin"
        private const val EVENT_TUTORIAL_COMPLETE = "tutorial_complete"

        /** Analytics parameter keys. */
        private const val KEY_ACTION = "action"
        private const val KEY_PRICE = "price"
        private const val KEY_VALUE = "value"
        private const val KEY_SHIPPING = "shipping"
        private const val KEY_QUANTITY = "quantity"
        private const val KEY_URL = "url"
        private const val KEY_ITEM_ID = "item_id"
        private const val KEY_ITEM_NAME = "item_name"
        private const val KEY_ITEM_CATEGORY = "item_category"
        private const val KEY_TRANSACTION_ID = "transaction_id"
        private const val KEY_CURRENCY = "currency"
        private const val KEY_COUPON = "coupon"
        private const val KEY_SEARCH_TERM = "search_term"

        /** Length of the chunks a url value is split into. */
        private const val FIREBASE_PARAM_MAX_LENGTH = 100
    }
}
