package com.obvador.app.platform.airship.analytics

import com.obvador.app.platform.data.analytics.AnalyticsEventFactory
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.urbanairship.analytics.CustomEvent as e

class AirshipEventMapper : AnalyticsEventFactory<e> {

    /**
     * Known actions get fixed event names; any other action passes through unchanged as the event
     * name, with all extra params.
     */
    override fun createEvent(event: AnalyticsEvent): e = when (event.action) {
        "addToBag" -> buildEvent(e.newBuilder("item_to_bag"), event)
        "addToWishlist" -> buildEvent(e.newBuilder("add_to_wishlist"), event)
        "share" -> buildEvent(e.newBuilder("shared"), event)
        "order" -> buildPurchasedEvent(event)
        else -> buildEvent(e.newBuilder(event.action), event)
    }

    private fun buildPurchasedEvent(event: AnalyticsEvent): e {
        // Only the purchase event takes "total" from extraParams; a purchase without that key
        // still gets every other param.
        val purchasedEvent = e.newBuilder("purchased").setEventValue(event.extraParams["total"])
        // The total is already the event value, so it is not added again as a property
        event.extraParams.forEach { entry ->
            if (entry.key != "total") {
                purchasedEvent.addProperty(entry.key, entry.value)
            }
        }
        return purchasedEvent.build()
    }

    /**
     * Copies every extra param, keys and values unchanged.
     */
    private fun buildEvent(builder: e.Builder, event: AnalyticsEvent): e {
        event.extraParams.forEach { entry ->
            builder.addProperty(entry.key, entry.value)
        }
        return builder.build()
    }
}
