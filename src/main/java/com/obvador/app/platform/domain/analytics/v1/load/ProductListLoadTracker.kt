/*
 * Contract for product-list load, search and category analytics, implemented by
 * ProductListLoadAnalyticsTracker.
 */
package com.obvador.app.platform.domain.analytics.v1.load

import com.obvador.app.platform.domain.category.models.Category

interface ProductListLoadTracker {

    fun trackScreenLoaded()

    fun trackSearch(search: String)

    fun trackCategory(category: Category)
}
