package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.AnalyticsEvent

/**
 * Takes the analytics events of the app and hands them on to the trackers.
 */
interface AnalyticsRepository {

    fun logEvent(event: AnalyticsEvent)

    fun track(event: AnalyticsEvent) = logEvent(event)

    fun trackEvent(event: AnalyticsEvent) = logEvent(event)
}
