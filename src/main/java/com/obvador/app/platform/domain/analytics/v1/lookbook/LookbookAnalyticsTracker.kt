/*
 * Sends lookbook analytics through AnalyticsRepository, one event per call with no kept state.
 * Opening a lookbook is recorded as two separate events on the same screen, one for the image URL
 * and one for the title, so a caller that wants both must make both calls. Hotspot and Shop it
 * clicks each use their own screen. They put the page number in the payload and attach the product
 * id or the title as a property.
 */
package com.obvador.app.platform.domain.analytics.v1.lookbook

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import javax.inject.Inject

class LookbookAnalyticsTracker @Inject constructor(
    private val analytics: AnalyticsRepository
) : LookbookTracker {

    companion object {
        private const val LOOKBOOK_SCREEN = "Lookbook Open"
        private const val LOOKBOOK_HOTSPOT_SCREEN = "Lookbook Hotspot"
        private const val LOOKBOOK_SHOP_IT_SCREEN = "Lookbook ShopIt"
        private const val LOOKBOOK_LABEL_IMAGE_URL = "Image URL"
        /**
         * This constant is used as a label in trackTitle and as a property key in
         * trackShopItClick.
         */
        private const val LOOKBOOK_LABEL_TITLE = "Title"
        private const val LOOKBOOK_LABEL_HOTSPOT_CLICKED = "Hotspot clicked page"
        private const val LOOKBOOK_LABEL_SHOP_IT_CLICKED = "Shop it button clicked page:"
        private const val LOOKBOOK_PROPERTY_PRODUCT_ID = "Product ID"
    }

    override fun trackImageUrl(url: String) {
        val event = AnalyticsEvent.builder(1)
            .screen(LOOKBOOK_SCREEN)
            .label(LOOKBOOK_LABEL_IMAGE_URL)
            .payload(url)
            .build()

        analytics.track(event = event)
    }

    override fun trackTitle(title: String) {
        val event = AnalyticsEvent.builder(1)
            .screen(LOOKBOOK_SCREEN)
            .label(LOOKBOOK_LABEL_TITLE)
            .payload(title)
            .build()

        analytics.track(event = event)
    }

    /**
     * For example, productId 42 tapped on page 3 sends payload "3" with property "Product ID" =
     * "42".
     */
    override fun trackHotspotClick(productId: Int, page: Int) {
        val event = AnalyticsEvent.builder(1)
            .screen(LOOKBOOK_HOTSPOT_SCREEN)
            .label(LOOKBOOK_LABEL_HOTSPOT_CLICKED)
            .payload(page.toString())
            .property(LOOKBOOK_PROPERTY_PRODUCT_ID, productId.toString())
            .build()

        analytics.track(event = event)
    }

    /**
     * The page is the payload, and the title travels as a property under the same "Title" key that
     * trackTitle uses as its label.
     */
    override fun trackShopItClick(title: String, page: Int) {
        val event = AnalyticsEvent.builder(1)
            .screen(LOOKBOOK_SHOP_IT_SCREEN)
            .label(LOOKBOOK_LABEL_SHOP_IT_CLICKED)
            .payload(page.toString())
            .property(LOOKBOOK_LABEL_TITLE, title)
            .build()

        analytics.track(event = event)
    }
}
