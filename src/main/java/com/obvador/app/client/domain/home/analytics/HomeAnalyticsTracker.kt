package com.obvador.app.client.domain.home.analytics

/**
 * Interface for home screen analytics tracking.
 */
interface HomeAnalyticsTracker {

    /**
     * Track home screen page view in analytics.
     */
    fun trackHomeView()
}
