/*
 * Builds one analytics event for the home screen, using the same path as both its screen name and
 * page path, and hands it to the analytics repository.
 */
package com.obvador.app.client.domain.home.analytics

import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository

class AnalyticsHomeTracker(
    private val analytics: AnalyticsRepository
) : HomeAnalyticsTracker {

    override fun trackHomeView() {
        val event = AnalyticsEvent.builder(2)
            .withScreenName(HOME_PATH)
            .withPagePath(HOME_PATH)
            .build()

        analytics.trackEvent(event)
    }

    companion object {
        private const val HOME_PATH = "/home"
    }
}
