/*
 * Declares the product-list analytics contract, with one call each for search results, sorting,
 * category views and applied filters; all take plain strings except the filter list.
 */
package com.obvador.platform.component.product.list.domain.analytics

import com.obvador.platform.component.product.list.domain.model.FilterOption

interface ProductListAnalytics {
    fun trackSearchResults(searchTerm: String, type: String, result: String)
    fun trackSort(sortType: String)
    fun trackCategoryView(categoryTitle: String, categoryId: String, parentCategoryId: String, categoryTree: String)
    fun trackFilters(filterList: List<FilterOption>)
}
