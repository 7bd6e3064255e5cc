/*
 * Records carousel item taps as analytics events built with builder value 2 and sent through the
 * given AnalyticsRepository. Product and image taps share the event name and screen. They differ
 * only in the "carousel" property and in whether the tapped item is sent as productId or as item.
 */
package com.obvador.app.platform.domain.analytics.v2

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository

class CarouselAnalytics constructor(private val analytics: AnalyticsRepository) :
    CarouselTracker {

    /**
     * A null title is handed to property as is; what the event then holds depends on
     * AnalyticsEventBuilder.
     */
    override fun trackCarouselProductTap(title: String?, productId: String) {
        val event = AnalyticsEvent.builder(2)
            .name("carousel")
            .screen("carouselItemTap")
            .property("carousel", "product")
            .property("title", title)
            .property("productId", productId)
            .build()
        analytics.track(event)
    }

    override fun trackCarouselImageTap(title: String?, item: String?) {
        val event = AnalyticsEvent.builder(2)
            .name("carousel")
            .screen("carouselItemTap")
            .property("carousel", "image")
            .property("title", title)
            .property("item", item)
            .build()
        analytics.track(event)
    }
}
