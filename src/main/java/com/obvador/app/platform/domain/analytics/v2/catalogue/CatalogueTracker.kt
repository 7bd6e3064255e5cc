/*
 * Declares catalogue events for search results, sorting and category views; page and total are
 * integers here and become text only in CatalogueAnalytics.
 */
package com.obvador.app.platform.domain.analytics.v2.catalogue

interface CatalogueTracker {
    fun trackSearchResults(searchTerm: String, type: String, result: String)
    fun trackSort(sortType: String)
    fun trackCategory(categoryTitle: String,
                      page: Int,
                      total: Int,
                      categoryTree: String)
}
