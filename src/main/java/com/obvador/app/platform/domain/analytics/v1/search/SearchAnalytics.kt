/*
 * Turns each search interaction into one analytics event and hands it to the injected
 * AnalyticsRepository. Every method builds the event the same way: the same builder value and
 * event name, a screen constant that tells the interactions apart, and the caller's string as the
 * label. No state is kept between calls, so they can be made in any order.
 */
package com.obvador.app.platform.domain.analytics.v1.search

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import javax.inject.Inject

class SearchAnalytics @Inject constructor(
    private val analytics: AnalyticsRepository
) : SearchTracker {

    companion object {
        /**
         * Shared by all six events; since SCREEN_NAME_SEARCH holds the same text, a plain search
         * event carries "Search" as both name and screen.
         */
        private const val EVENT_NAME = "Search"
        private const val SCREEN_NAME_SEARCH = "Search"
        private const val SCREEN_NAME_SUCCESSFUL = "Successful"
        private const val SCREEN_NAME_UNSUCCESSFUL = "Unsuccessful"
        private const val SCREEN_NAME_HISTORY = "History"
        private const val SCREEN_NAME_PREDICTIVE_SEARCH = "Predictive Search"
        private const val SCREEN_NAME_NO_RESULTS = "No Results"
        /**
         * Passed to the builder by every method here, so changing it changes all search events at
         * once.
         */
        private const val EVENT_TYPE = 1
    }

    override fun trackNoResults(query: String) {
        val event = AnalyticsEvent.builder(EVENT_TYPE)
            .name(EVENT_NAME)
            .screen(SCREEN_NAME_NO_RESULTS)
            .label(query)
            .build()

        analytics.track(event)
    }

    override fun trackSearch(query: String) {
        val event = AnalyticsEvent.builder(EVENT_TYPE)
            .name(EVENT_NAME)
            .screen(SCREEN_NAME_SEARCH)
            .label(query)
            .build()

        analytics.track(event)
    }

    /**
     * History and predictive entries take a label rather than a query, but they are tracked the
     * same way under their own screen.
     */
    override fun trackHistory(label: String) {
        val event = AnalyticsEvent.builder(EVENT_TYPE)
            .name(EVENT_NAME)
            .screen(SCREEN_NAME_HISTORY)
            .label(label)
            .build()

        analytics.track(event)
    }

    override fun trackSuccessfulSearch(query: String) {
        val event = AnalyticsEvent.builder(EVENT_TYPE)
            .name(EVENT_NAME)
            .screen(SCREEN_NAME_SUCCESSFUL)
            .label(query)
            .build()

        analytics.track(event)
    }

    override fun trackPredictiveSearch(label: String) {
        val event = AnalyticsEvent.builder(EVENT_TYPE)
            .name(EVENT_NAME)
            .screen(SCREEN_NAME_PREDICTIVE_SEARCH)
            .label(label)
            .build()

        analytics.track(event)
    }

    override fun trackUnsuccessfulSearch(query: String) {
        val event = AnalyticsEvent.builder(EVENT_TYPE)
            .name(EVENT_NAME)
            .screen(SCREEN_NAME_UNSUCCESSFUL)
            .label(query)
            .build()

        analytics.track(event)
    }
}
