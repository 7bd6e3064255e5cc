/*
 * Records a viewed search results page as one catalogue event through the injected
 * AnalyticsRepository. The search term, type and result are passed through unchanged as
 * properties.
 */
package com.obvador.app.platform.domain.analytics.v2.catalogue

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import javax.inject.Inject

class SearchResultsAnalytics @Inject constructor(private val analytics: AnalyticsRepository) :
    SearchResultsTracker {

    /**
     * Shares the "Catalogue" name with the filter events; the viewSearchResults screen keeps them
     * apart.
     */
    override fun trackSearchResults(searchTerm: String, type: String, result: String) {
        val event = AnalyticsEvent.builder(2)
            .name("Catalogue")
            .screen("viewSearchResults")
            .property("searchQuery", searchTerm)
            .property("type", type)
            .property("result", result)
            .build()
        analytics.track(event)
    }
}
