/*
 * Turns app analytics events into Airship custom events, renaming a few known actions and copying
 * extra parameters as event properties.
 */
package com.obvador.app.platform.airship.analytics

import com.obvador.app.platform.data.analytics.AnalyticsEventFactory
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.urbanairship.analytics.CustomEvent

class AirshipEventMapper : AnalyticsEventFactory<CustomEvent> {

    /**
     * Known actions get fixed Airship names; any other action becomes the event name unchanged, so
     * "search" yields an event named "search".
     */
    override fun createEvent(event: AnalyticsEvent): CustomEvent = when (event.action) {
        "addToBag" -> buildEvent(CustomEvent.newBuilder("item_to_bag"), event)
        "addToWishlist" -> buildEvent(CustomEvent.newBuilder("add_to_wishlist"), event)
        "share" -> buildEvent(CustomEvent.newBuilder("shared"), event)
        "order" -> buildPurchasedEvent(event)
        else -> buildEvent(CustomEvent.newBuilder(event.action), event)
    }

    private fun buildPurchasedEvent(event: AnalyticsEvent): CustomEvent {
        // For orders, the "total" parameter becomes the event value.
        val purchasedEvent = CustomEvent.newBuilder("purchased").setEventValue(event.extraParams["total"])
        // The total is already the event value, so it is not added again as a property
        event.extraParams.forEach { entry ->
            if (entry.key != "total") {
                purchasedEvent.addProperty(entry.key, entry.value)
            }
        }
        return purchasedEvent.build()
    }

    private fun buildEvent(builder: CustomEvent.Builder, event: AnalyticsEvent): CustomEvent {
        // Every extra parameter is added as a property, so two parameters produce two properties
        // on the built event.
        event.extraParams.forEach { entry ->
            builder.addProperty(entry.key, entry.value)
        }
        return builder.build()
    }
}
