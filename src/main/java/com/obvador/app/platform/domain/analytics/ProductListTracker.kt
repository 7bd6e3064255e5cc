/*
 * Builds version 1 analytics events and passes each one to the injected analytics track.
 */
package com.obvador.app.platform.domain.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.product.models.ProductPage
import javax.inject.Inject

/**
 * Product list events of the legacy product list: the products shown for a product, and the sort picked.
 */
class ProductListTracker @Inject constructor(private val analytics: Analytics) {

    fun trackProducts(productPage: ProductPage, title: String, externalId: String, screenName: String) {
        // The ProductCount property is the size of the page's product list as text; for example,
        // 24 products gives "24". The title becomes the label and the external id becomes the
        // payload.
        val event = AnalyticsEvent.builder(1)
            .screen(screenName)
            .label(title)
            .payload(externalId)
            .property(PRODUCT_COUNT, productPage.products.size.toString())
            .build()

        analytics.track(event)
    }

    fun trackSortSelection(sortOption: String, sortDirection: String) {
        // Sort events use the fixed screen "Sort", with the option as the label and the direction
        // as the payload, and carry no properties.
        val event = AnalyticsEvent.builder(1)
            .screen(SORT_SCREEN)
            .label(sortOption)
            .payload(sortDirection)
            .build()

        analytics.track(event)
    }

    private companion object {
        const val SORT_SCREEN = "Sort"
        const val PRODUCT_COUNT = "ProductCount"
    }
}
