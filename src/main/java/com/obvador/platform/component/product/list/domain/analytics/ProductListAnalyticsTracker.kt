/*
 * Turns product-list user actions into AnalyticsEvent objects and hands each one to the injected
 * AnalyticsRepository. Every event is started with AnalyticsEvent.builder(2) and named Catalogue,
 * and events differ only by their screen action and properties. Filter events walk the filter list
 * and add one or two properties for each tracked filter kind.
 */
package com.obvador.platform.component.product.list.domain.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.component.product.list.domain.model.FilterOption

/**
 * Class responsible for sending analytics of the Product list feature.
 */
class ProductListAnalyticsTracker(
    private val analytics: AnalyticsRepository,
) : ProductListAnalytics {

    override fun trackSearchResults(searchTerm: String, type: String, result: String) {
        // The search term, type and result are passed through unchanged as string properties, with
        // no validation or trimming here.
        val event = AnalyticsEvent.builder(2)
            .name(CATEGORY)
            .screen(ACTION_VIEW_SEARCH_RESULTS)
            .property(KEY_SEARCH_QUERY, searchTerm)
            .property(KEY_TYPE, type)
            .property(KEY_RESULT, result)
            .build()
        analytics.trackEvent(event)
    }

    override fun trackSort(sortType: String) {
        val event = AnalyticsEvent.builder(2)
            .name(CATEGORY)
            .screen(ACTION_SORT_PRODUCTS)
            .property(KEY_TYPE, sortType)
            .build()
        analytics.trackEvent(event)
    }

    override fun trackCategoryView(
        categoryTitle: String,
        categoryId: String,
        parentCategoryId: String,
        categoryTree: String,
    ) {
        val event = AnalyticsEvent.builder(2)
            .name(CATEGORY)
            .screen(ACTION_VIEW_PLP)
            .property(KEY_CATEGORY_TITLE, categoryTitle)
            .property(KEY_CATEGORY_ID, categoryId)
            .property(KEY_PARENT_CATEGORY_ID, parentCategoryId)
            .property(KEY_CATEGORY_TREE, categoryTree)
            .build()
        analytics.trackEvent(event)
    }

    override fun trackFilters(filterList: List<FilterOption>) {
        // The builder is kept unbuilt so applyFilters can append per-filter properties before
        // build. With an empty list the event is still sent, carrying only the type property.
        val builder = AnalyticsEvent.builder(2)
            .name(CATEGORY)
            .screen(ACTION_FILTER_PRODUCTS)
            .property(KEY_TYPE, TYPE_DYNAMIC_V2)

        val event = applyFilters(builder, filterList).build()

        analytics.trackEvent(event)
    }

    /**
     * Mutates the given builder in place and returns that same instance, so the caller's chain
     * continues on it; filters are applied in list order.
     */
    private fun applyFilters(
        builder: AnalyticsEvent.AnalyticsEventBuilder,
        filterList: List<FilterOption>,
    ): AnalyticsEvent.AnalyticsEventBuilder {
        filterList.forEach { filter ->
            when (filter) {
                is FilterOption.PriceFilterOption -> {
                    addPriceRangeFilter(builder, filter)
                }
                is FilterOption.ToggleFilterOption -> {
                    addToggleFilter(builder, filter)
                }
                is FilterOption.MultiSelectionFilterOption -> {
                    addMultiValueFilter(builder, filter)
                }
                is FilterOption.CustomFilterOption -> {
                    // Custom filters are not tracked.
                }
            }
        }
        return builder
    }

    /**
     * Reads both ends of the closed price range: for a range starting at 10 and ending at 50,
     * minPrice and maxPrice receive the toString forms of 10 and 50.
     */
    private fun addPriceRangeFilter(
        builder: AnalyticsEvent.AnalyticsEventBuilder,
        filter: FilterOption.PriceFilterOption,
    ) {
        builder.property(KEY_MIN_PRICE, filter.values.start.toString())
        builder.property(KEY_MAX_PRICE, filter.values.endInclusive.toString())
    }

    private fun addToggleFilter(
        builder: AnalyticsEvent.AnalyticsEventBuilder,
        filter: FilterOption.ToggleFilterOption,
    ) {
        // Unlike price, the property key here is the filter's own label, and the value is "true"
        // or "false" taken from isEnabled.
        builder.property(filter.label, filter.isEnabled.toString())
    }

    private fun addMultiValueFilter(
        builder: AnalyticsEvent.AnalyticsEventBuilder,
        filter: FilterOption.MultiSelectionFilterOption,
    ) {
        // The filter label is the key, and selected item labels are joined with a semicolon, so
        // items labelled Red and Blue become "Red;Blue".
        builder.property(
            filter.label,
            filter.multiSelectionItemList.joinToString(CHARACTER_COLUMN) { it.label },
        )
    }

    private companion object {
        private const val CHARACTER_COLUMN = ";"

        /**
         * Used as the event name for all four tracked events, while the action constants below go
         * into screen.
         */
        private const val CATEGORY = "Catalogue"

        private const val ACTION_VIEW_SEARCH_RESULTS = "viewSearchResults"
        private const val ACTION_SORT_PRODUCTS = "sortProducts"
        private const val ACTION_VIEW_PLP = "viewPlp"
        private const val ACTION_FILTER_PRODUCTS = "filterProducts"

        private const val KEY_TYPE = "type"
        private const val KEY_RESULT = "result"
        private const val KEY_SEARCH_QUERY = "searchQuery"
        private const val KEY_CATEGORY_TITLE = "categoryTitle"
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_PARENT_CATEGORY_ID = "parentCategoryId"
        private const val KEY_CATEGORY_TREE = "categoryTree"
        private const val KEY_MIN_PRICE = "minPrice"
        private const val KEY_MAX_PRICE = "maxPrice"

        /**
         * Fixed type value sent with every filter event, whichever filters are present.
         */
        private const val TYPE_DYNAMIC_V2 = "dynamic v2"
    }
}
