/*
 * Adapts CatalogueTracker calls to the product list component's ProductListAnalytics. Search
 * result and sort calls are forwarded with their arguments unchanged.
 */
package com.obvador.app.platform.domain.analytics.v2.catalogue

import javax.inject.Inject

class CatalogueAnalytics @Inject constructor(
    private val productListTracker: com.obvador.platform.component.product.list.domain.analytics.ProductListAnalytics
) : CatalogueTracker {

    override fun trackSearchResults(searchTerm: String, type: String, result: String) {
        productListTracker.trackSearchResults(searchTerm, type, result)
    }

    override fun trackSort(sortType: String) {
        productListTracker.trackSort(sortType)
    }

    override fun trackCategory(categoryTitle: String,
                               page: Int,
                               total: Int,
                               categoryTree: String) {
        // The category call maps to trackCategoryView, and page and total are sent as decimal
        // strings, so page 3 of 120 arrives as "3" and "120".
        productListTracker.trackCategoryView(categoryTitle,
                                             page.toString(),
                                             total.toString(),
                                             categoryTree)
    }
}
