/*
 * Reports product-list activity: the screen loading, a search query and a chosen category. Each
 * call sends one event through AnalyticsRepository. Search and category events share one screen
 * value and differ only by label, while the load event uses its own screen, label and fixed
 * payload. Category events carry the title twice, as payload and as a property, next to the id
 * property.
 */
package com.obvador.app.platform.domain.analytics.v1.load

import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import javax.inject.Inject

class ProductListLoadAnalyticsTracker @Inject constructor(
    private val analytics: AnalyticsRepository
) : ProductListLoadTracker {

    private var initialized: Boolean = true

    companion object {
        private const val PRODUCT_LIST_SCREEN = "Order List"
        private const val PRODUCT_LIST_LABEL_LOAD = "Screen"
        private const val PRODUCT_LIST_PAYLOAD_LOAD = "Loaded"
        /**
         * This screen value is shared by trackSearch and trackCategory. Their labels are what
         * separate search loads from category loads.
         */
        private const val PRODUCT_LIST_SCREEN_SEARCH = "Product List Load"
        private const val PRODUCT_LIST_LABEL_LOAD_SEARCH = "Search"
        private const val PRODUCT_LIST_LABEL_LOAD_CATEGORY = "Category"
        private const val CATEGORY_ID = "CategoryID"
        private const val CATEGORY_NAME = "CategoryName"
    }

    override fun trackScreenLoaded() {
        val event = AnalyticsEvent.builder(1)
            .screen(PRODUCT_LIST_SCREEN)
            .label(PRODUCT_LIST_LABEL_LOAD)
            .payload(PRODUCT_LIST_PAYLOAD_LOAD)
            .build()

        analytics.track(event = event)
    }

    /**
     * The query text is sent verbatim as the payload, including an empty string.
     */
    override fun trackSearch(search: String) {
        val event = AnalyticsEvent.builder(1)
            .screen(PRODUCT_LIST_SCREEN_SEARCH)
            .label(PRODUCT_LIST_LABEL_LOAD_SEARCH)
            .payload(search)
            .build()

        analytics.track(event = event)
    }

    /**
     * The id is converted with toString, so a categoryId of 7 is sent as "7". The title goes both
     * into the payload and under CATEGORY_NAME, so either field can be read downstream.
     */
    override fun trackCategory(category: Category) {
        val event = AnalyticsEvent.builder(1)
            .screen(PRODUCT_LIST_SCREEN_SEARCH)
            .label(PRODUCT_LIST_LABEL_LOAD_CATEGORY)
            .payload(category.title)
            .property(CATEGORY_ID, category.categoryId.toString())
            .property(CATEGORY_NAME, category.title)
            .build()

        analytics.track(event = event)
    }
}
